package jp.co.lorrovia.data.scenes.coupon.api.service

import coupon.data.CampaignListResponse
import coupon.data.CouponRequestBase
import coupon.data.MemberProfileRequest
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import retrofit2.Call
import app.coupon.request.MemberInfoRequest
import specialcoupon.SpecialCouponResponse

/**
 * Both bonus list calls return CampaignListResponse. The logged-in call takes
 * MemberProfileRequest, while listNotLogin needs only CouponRequestBase.
 */
interface CouponCoupon2PlainApiService {

    @f_2("/bonus_api/list/")
    fun getBonusPointList(@t_2("REQ_PARAM") bonusPointReqParam: MemberProfileRequest): Call<CampaignListResponse>

    @f_2("/bonus_api/listNotLogin/")
    fun getBonusPointListNotLogin(@t_2("REQ_PARAM") param: CouponRequestBase): Call<CampaignListResponse>

    @f_2("/coupon_api/special/")
    fun getSpecialCouponList(@t_2("REQ_PARAM") specialCouponReqParam: MemberInfoRequest): Call<SpecialCouponResponse>
}
