/*
 * Declares Retrofit GET endpoints for MyBox coupon status and coupon ticket issue, each sending
 * its request object as REQ_PARAM.
 */
package jp.co.lorrovia.data.scenes.coupon.api.service

import coupon.ticket.CouponTicketRequest
import coupon.ticket.CouponTicketResponse
import app.coupon.CouponRequest
import app.coupon.CouponListResponse as CouponStateResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

/**
 * クーポンのAPI
 */
interface CouponCouponApiService {

    /**
     * Shares its request and response types with getCouponStateList, so CouponStateListCallback
     * can map this result too.
     */
    @GET("/coupon_api/mybox_status/")
    fun getMyBoxCouponStateList(@Query("REQ_PARAM") reqParam: CouponRequest): Call<CouponStateResponse>

    @GET("/coupon_api/ticket/")
    fun doCouponIssue(@Query("REQ_PARAM") couponIssueReqParam: CouponTicketRequest): Call<CouponTicketResponse>
}
