package jp.co.lorrovia.data.scenes.selfpay.api.service

import retrofit2.http.Field as c
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2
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

    @f_2("/selfpay_api/start/")
    fun getStart(
        @t_2("REQ_PARAM")
        selfPayStartReqParam: SelfPayShopInfo,
        @i("Authorization")
        authToken: String,
    ): Call<ReturnTradeRecord>

    @f_2("/selfpay_api/history/")
    fun getHistory(
        @t_2("REQ_PARAM")
        selfPayHistoryReqParam: SelfPayDetailRequest,
        @i("Authorization")
        authToken: String,
    ): Call<SelfPayHistoryResponse>

    @f_2("/selfpay_api/product/")
    fun getProduct(
        @t_2("REQ_PARAM")
        selfPayProductReqParam: ProductScanRequest,
        @i("Authorization")
        authToken: String,
    ): Call<ProductScanResult>

    @e_2
    @o_2("/selfpay_api/payment/")
    fun payment(
        @c("REQ_PARAM")
        selfPayPaymentRequestReqParam: TradeRequest,
        @i("Authorization")
        authToken: String,
    ): Call<PaymentResult>

    @f_2("/selfpay_api/paymentComplete/")
    fun paymentComplete(
        @t_2("REQ_PARAM")
        selfPayPaymentCompleteReqParam: PaymentCompleteRequest,
        @i("Authorization")
        authToken: String,
    ): Call<TradeRecord>

    @f_2("/selfpay_api/auth/")
    fun getAuthToken(
        @t_2("REQ_PARAM")
        selfPayAuthTokenReqParam: SelfPayTarget,
    ): Call<TokenRequest>

    @f_2("/lawson-api-payment/selfpay/get_external_id")
    fun getRakutenExternalID(
        @t_2("REQ_PARAM")
        rakutenExternalIDApiRequest: BeaconId,
    ): Call<ExternalIdListResponse>
}
