/*
 * Declares Retrofit GET endpoints for coupon status, reservation and cancellation under
 * /coupon_api/ and for bonus-point status and entry under /bonus_api/. Each takes one request
 * object as the REQ_PARAM query parameter and returns an unexecuted Call, including the calls that
 * change state.
 */
package jp.co.lorrovia.data.scenes.coupon.api.service

import app.coupon.model.CouponEntryRequest as BonusPointEntryReqParam
import app.coupon.model.CouponEntry
import app.coupon6.CouponResponse as BonusPointStateResponse
import app.coupon6.CouponRegisterRequest
import coupon.CouponRequest as CancelReqParam
import coupon.CouponResponse
import app.coupon.CouponRequest
import app.coupon.CouponListResponse as CouponStateResponse
import retrofit2.http.GET
import retrofit2.http.Query
import coupon.response.CouponCheckRequest
import coupon.response.CouponCheckResponse
import retrofit2.Call

/**
 * クーポンのAPI
 */
interface CouponCoupon2ApiService {

    /**
     * Returns the same response type that CouponStateListCallback maps, so its body can be handed
     * to that callback.
     */
    @GET("/coupon_api/status/")
    fun getCouponStateList(@Query("REQ_PARAM") reqParam: CouponRequest): Call<CouponStateResponse>

    @GET("/coupon_api/reserve/")
    fun doCouponReservation(@Query("REQ_PARAM") reserveReqParam: CouponCheckRequest): Call<CouponCheckResponse>

    @GET("/coupon_api/cancel/")
    fun doCouponReservationCancel(@Query("REQ_PARAM") cancelReqParam: CancelReqParam): Call<CouponResponse>

    @GET("/bonus_api/status/")
    fun getBonusPointStateList(@Query("REQ_PARAM") bonusPointStateReqParam: CouponRegisterRequest): Call<BonusPointStateResponse>

    @GET("/bonus_api/entry/")
    fun doBonusPointEntry(@Query("REQ_PARAM") bonusPointEntryReqParam: BonusPointEntryReqParam): Call<CouponEntry>
}
