/*
 * Gson-mapped return-trade response extending SelfPayResponse. Fields are read-only outside the
 * class and are set by deserialization; absent keys keep their defaults, 0 and null.
 */
package app.selfpay.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayResponse

class ReturnTradeRecord : SelfPayResponse() {
    @SerializedName("TRADE_ID")
    @Expose
    var tradeId = 0L
        private set

    @SerializedName("START_DATE")
    @Expose
    var startDate: String? = null
        private set

    @SerializedName("RETURN_END_DATE")
    @Expose
    var returnEndDate: String? = null
        private set

    @SerializedName("RETURN_FLG")
    @Expose
    var returnFlg: Long? = null
        private set
}
