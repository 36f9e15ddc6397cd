/*
 * Gson model of a payment result that maps upper-case JSON keys onto private fields; @Expose keeps
 * the fields when Gson excludes unannotated ones.
 */
package app.selfpay.trade

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayBase

class PaymentResult(
    @Expose @SerializedName("TRADE_ID")
    private val tradeId: Long,
    @Expose @SerializedName("PAYMENT_TYPE")
    private val paymentType: String,
    @Expose @SerializedName("TRANSACTION_ID")
    private val transactionId: String,
    @Expose @SerializedName("SIGNATURE")
    private val signature: String?,
    @Expose @SerializedName("GATEWAY_CODE")
    private val gatewayCode: String?,
    @Expose @SerializedName("RESPONSE_CODE")
    private val responseCode: String?,
    @Expose @SerializedName("TIMESTAMP")
    private val timestamp: String?
) : SelfPayBase(){
    companion object {
    }

}
