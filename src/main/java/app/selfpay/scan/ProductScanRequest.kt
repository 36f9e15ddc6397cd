/*
 * Request body for a product scan that carries a JAN code and a trade id, exposed to Gson as
 * JAN_CODE and TRADE_ID.
 */
package app.selfpay.scan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayBase

class ProductScanRequest(janCode: String, tradeId: Long) : SelfPayBase() {
    @Expose
    @SerializedName("JAN_CODE")
    private val janCode: String = janCode

    @Expose
    @SerializedName("TRADE_ID")
    private val tradeId: Long = tradeId
}
