/*
 * Request body carrying one trade ID, written under the key TRADE_ID when Gson serializes it.
 */
package app.selfpay2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayBase

class SelfPayTradeRequest(
    @Expose
    @SerializedName("TRADE_ID")
    private val tradeId: Long) : SelfPayBase() {
}
