/*
 * Declares Retrofit GET endpoints under /barcode_api/ for app coupon status and barcode lookups.
 * Each takes one request object as the REQ_PARAM query parameter and returns a Call that does
 * nothing until executed or enqueued.
 */
package jp.co.lorrovia.data.scenes.coupon.api.service

import coupon2.CampaignListResponse as AppCouponStateResponse
import coupon2.CampaignIdsRequest
import coupon2.CouponCampaignRequest
import coupon2.SentCouponInfo
import app.coupon.model2.CampaignCouponBarcodeResultResponse
import app.coupon.model2.CampaignMemberRequest
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

interface CouponApliApiService {

    /**
     * アプリクーポン状態一覧API
     */
    @GET("/barcode_api/status/")
    fun getAppCouponStateList(@Query("REQ_PARAM") request: CampaignIdsRequest): Call<AppCouponStateResponse>

    @GET("/barcode_api/getBarcode/")
    fun getBarCode(@Query("REQ_PARAM") nonPointMemberCouponBarCodeReqParam: CouponCampaignRequest): Call<SentCouponInfo>

    /**
     * Differs from getBarCode only in its path and its request and response types.
     */
    @GET("/barcode_api/getLdcpBarcode/")
    fun getCampaignCouponBarCode(@Query("REQ_PARAM") campaignCouponBarcodeReqParam: CampaignMemberRequest): Call<CampaignCouponBarcodeResultResponse>
}
