/*
 * Declares the self-pay server calls for Retrofit. Each request object is sent as the single
 * REQ_PARAM value, turned into text by the Retrofit instance's string converter, or by toString
 * when no converter applies. Five calls carry an Authorization header that the caller supplies;
 * getAuthToken and the external-ID lookup send none. Every path starts with a slash, so Retrofit
 * resolves it from the host of the base URL and drops any base path.
 */
package jp.co.lorrovia.data.scenes.selfpay.api.service

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import app.belvetix.BeaconId
import app.belvetix.ExternalIdListResponse
import retrofit2.Call
import app.selfpay.model3.SelfPayTarget
import app.selfpay.model3.TokenRequest
import app.selfpay.history.SelfPayDetailRequest
import app.selfpay.history.SelfPayHistoryResponse
import app.selfpay.trade2.PaymentResult
import app.selfpay.trade2.TradeRequest
import app.selfpay.trade.PaymentResult as PaymentCompleteRequest
import app.selfpay.trade.TradeRecord
import app.selfpay.scan.ProductScanRequest
import app.selfpay.scan.ProductScanResult
import app.selfpay.model2.ReturnTradeRecord
import app.selfpay.model2.SelfPayShopInfo

interface SelfPayApiService {

    @GET("/selfpay_api/start/")
    fun getStart(
        @Query("REQ_PARAM")
        selfPayStartReqParam: SelfPayShopInfo,
        @Header("Authorization")
        authToken: String,
    ): Call<ReturnTradeRecord>

    @GET("/selfpay_api/history/")
    fun getHistory(
        @Query("REQ_PARAM")
        selfPayHistoryReqParam: SelfPayDetailRequest,
        @Header("Authorization")
        authToken: String,
    ): Call<SelfPayHistoryResponse>

    @GET("/selfpay_api/product/")
    fun getProduct(
        @Query("REQ_PARAM")
        selfPayProductReqParam: ProductScanRequest,
        @Header("Authorization")
        authToken: String,
    ): Call<ProductScanResult>

    /**
     * This is the only POST, so here REQ_PARAM travels as a form-encoded body field instead of in
     * the query string.
     */
    @FormUrlEncoded
    @POST("/selfpay_api/payment/")
    fun payment(
        @Field("REQ_PARAM")
        selfPayPaymentRequestReqParam: TradeRequest,
        @Header("Authorization")
        authToken: String,
    ): Call<PaymentResult>

    @GET("/selfpay_api/paymentComplete/")
    fun paymentComplete(
        @Query("REQ_PARAM")
        selfPayPaymentCompleteReqParam: PaymentCompleteRequest,
        @Header("Authorization")
        authToken: String,
    ): Call<TradeRecord>

    @GET("/selfpay_api/auth/")
    fun getAuthToken(
        @Query("REQ_PARAM")
        selfPayAuthTokenReqParam: SelfPayTarget,
    ): Call<TokenRequest>

    /**
     * Its path lies outside /selfpay_api/ but is still resolved against the same base host.
     */
    @GET("/lawson-api-payment/selfpay/get_external_id")
    fun getRakutenExternalID(
        @Query("REQ_PARAM")
        rakutenExternalIDApiRequest: BeaconId,
    ): Call<ExternalIdListResponse>
}
