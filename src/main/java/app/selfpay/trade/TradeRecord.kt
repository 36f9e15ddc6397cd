/*
 * Gson-mapped trade response with a nullable date and id, both null until they are filled from
 * TRADE_DATE and TRADE_ID.
 */
package app.selfpay.trade

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayResponse
import app.model.PaymentGateway

class TradeRecord : SelfPayResponse(), PaymentGateway{
    @Expose
    @SerializedName("TRADE_DATE")
    private var tradeDate: String? = null
    @Expose
    @SerializedName("TRADE_ID")
    private var tradeId: Long? = null
    companion object {
    }

    /**
     * Satisfies PaymentGateway by returning the parsed trade date.
     */
    override val authToken: String? get() {
        return tradeDate
    }
}
