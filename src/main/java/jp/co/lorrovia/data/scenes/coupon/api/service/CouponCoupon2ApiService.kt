package jp.co.lorrovia.data.scenes.coupon.api.service

import app.coupon.model.CouponEntryRequest as BonusPointEntryReqParam
import app.coupon.model.CouponEntry
import app.coupon6.CouponResponse as BonusPointStateResponse
import app.coupon6.CouponRegisterRequest
import coupon.CouponRequest as CancelReqParam
import coupon.CouponResponse
import app.coupon.CouponRequest
import app.coupon.CouponListResponse as CouponStateResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import coupon.response.CouponCheckRequest
import coupon.response.CouponCheckResponse
import retrofit2.Call

/**
 * クーポンのAPI
 */
interface CouponCoupon2ApiService {

    /**
     * Uses the same request and response types as getMyBoxCouponStateList, so
     * CouponStateListCallback can map this result too.
     */
    @f_2("/coupon_api/status/")
    fun getCouponStateList(@t_2("REQ_PARAM") reqParam: CouponRequest): Call<CouponStateResponse>

    @f_2("/coupon_api/reserve/")
    fun doCouponReservation(@t_2("REQ_PARAM") reserveReqParam: CouponCheckRequest): Call<CouponCheckResponse>

    @f_2("/coupon_api/cancel/")
    fun doCouponReservationCancel(@t_2("REQ_PARAM") cancelReqParam: CancelReqParam): Call<CouponResponse>

    /**
     * The bonus status request reuses CouponRegisterRequest rather than a bonus-specific type.
     */
    @f_2("/bonus_api/status/")
    fun getBonusPointStateList(@t_2("REQ_PARAM") bonusPointStateReqParam: CouponRegisterRequest): Call<BonusPointStateResponse>

    @f_2("/bonus_api/entry/")
    fun doBonusPointEntry(@t_2("REQ_PARAM") bonusPointEntryReqParam: BonusPointEntryReqParam): Call<CouponEntry>
}
