/*
 * Builds a self-pay trade request body that Gson serializes. It holds a trade id, a payment type,
 * optional member data and item lines, each with a JAN code and a count. The single constructor
 * always leaves INSTRUMENT_NAME and PAYMENT_DATA null.
 */
package app.selfpay.trade2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayBase

class TradeRequest : SelfPayBase {
    companion object TradeConstants

    class TradeItem(
            @SerializedName("JAN_CODE")
            @Expose
            private val janCode: String,

            @SerializedName("COUNT")
            @Expose
            private val count: Int
    ) : SelfPayBase()

    @SerializedName("TRADE_ID")
    @Expose
    private val tradeId: Long

    @SerializedName("PAYMENT_TYPE")
    @Expose
    private val paymentType: String

    @SerializedName("MEMBER_ID")
    @Expose
    private val memberId: String?

    @SerializedName("MEMBER_TYPE")
    @Expose
    private val memberType: String?

    @SerializedName("INSTRUMENT_NAME")
    @Expose
    private val instrumentName: String?

    @SerializedName("PAYMENT_DATA")
    @Expose
    private val paymentData: String?

    @SerializedName("TRADE_INFO")
    @Expose
    private val tradeInfo: List<TradeItem>

    /**
     * Takes an ArrayList but stores it as a read-only List, so the request keeps a reference to
     * the caller's list rather than a copy.
     */
    constructor(tradeId: Long, paymentType: String, memberId: String?, memberType: String?, tradeInfo: ArrayList<TradeItem>) {
        this.tradeId = tradeId
        this.paymentType = paymentType
        this.memberId = memberId
        this.memberType = memberType
        // Set to null here, so Gson's default settings leave these keys out of the JSON.
        instrumentName = null
        paymentData = null
        this.tradeInfo = tradeInfo
    }
}
