/*
 * Declares Retrofit GET endpoints for bonus-point lists and special coupons; each sends its
 * request object as REQ_PARAM and returns an unexecuted Call.
 */
package jp.co.lorrovia.data.scenes.coupon.api.service

import coupon.data.CampaignListResponse
import coupon.data.CouponRequestBase
import coupon.data.MemberProfileRequest
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call
import app.coupon.request.MemberInfoRequest
import specialcoupon.SpecialCouponResponse

interface CouponCoupon2PlainApiService {

    @GET("/bonus_api/list/")
    fun getBonusPointList(@Query("REQ_PARAM") bonusPointReqParam: MemberProfileRequest): Call<CampaignListResponse>

    /**
     * Same response type as getBonusPointList; only the path and the request type differ.
     */
    @GET("/bonus_api/listNotLogin/")
    fun getBonusPointListNotLogin(@Query("REQ_PARAM") param: CouponRequestBase): Call<CampaignListResponse>

    @GET("/coupon_api/special/")
    fun getSpecialCouponList(@Query("REQ_PARAM") specialCouponReqParam: MemberInfoRequest): Call<SpecialCouponResponse>
}
