package jp.co.lorrovia.data.scenes.coupon.api.service

import coupon.ticket.CouponTicketRequest
import coupon.ticket.CouponTicketResponse
import app.coupon.CouponRequest
import app.coupon.CouponListResponse as CouponStateResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import retrofit2.Call

/**
 * クーポンのAPI
 */
interface CouponCouponApiService {

    /**
     * Shares CouponRequest and CouponStateResponse with getCouponStateList, so one callback maps
     * either result.
     */
    @f_2("/coupon_api/mybox_status/")
    fun getMyBoxCouponStateList(@t_2("REQ_PARAM") reqParam: CouponRequest): Call<CouponStateResponse>

    @f_2("/coupon_api/ticket/")
    fun doCouponIssue(@t_2("REQ_PARAM") couponIssueReqParam: CouponTicketRequest): Call<CouponTicketResponse>
}
