/*
 * Holds the self-pay payment reply fields parsed by Gson and exposes them through the PaymentUrls
 * properties. Each override returns a differently named field: authToken gives TRADE_DATE,
 * returnUrl gives TRANSACTION_ID, cancelUrl gives GATEWAY_CODE and errorUrl gives PAYMENT_URL.
 */
package app.selfpay.trade2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayResponse
import app.model.PaymentUrls

class PaymentResult : SelfPayResponse(), PaymentUrls {
    companion object PaymentResultDefaults

    @SerializedName("PAYMENT_URL")
    @Expose
    private var paymentUrl: String? = null

    @SerializedName("GATEWAY_CODE")
    @Expose
    private var gatewayCode: String? = null

    /** 取引日付  */
    @SerializedName("TRADE_DATE")
    @Expose
    private var tradeDate: String? = null

    @SerializedName("TRANSACTION_ID")
    @Expose
    private var transactionId: String? = null

    /**
     * Null whenever TRADE_DATE is absent from the reply.
     */
    override val authToken: String? get() {
        return tradeDate
    }

    override val returnUrl: String? get() {
        return transactionId
    }

    override val cancelUrl: String? get() {
        return gatewayCode
    }

    override val errorUrl: String? get() {
        return paymentUrl
    }

}
