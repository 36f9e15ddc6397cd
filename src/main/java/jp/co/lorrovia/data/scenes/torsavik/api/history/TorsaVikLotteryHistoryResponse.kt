/*
 * Gson-mapped history response holding the RESULT code and the LOTTERY_HISTORY entries that the
 * repository casts to TimedValue.
 */
package jp.co.lorrovia.data.scenes.torsavik.api.history

import jp.co.lorrovia.data.scenes.torsavik.api.TorsaVikResponse

class TorsaVikLotteryHistoryResponse : TorsaVikResponse() {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("RESULT")
    override lateinit var result: String

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("LOTTERY_HISTORY")
    var historyList: List<LotteryHistoryItem?>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorsaVikLotteryHistoryResponse) return false
        if (result != other.result) return false
        // LotteryHistoryItem does not override equals, so entries match only by reference.
        if (historyList != other.historyList) return false
        return true
    }

    override fun hashCode(): Int {
        // A null list contributes 0 to the hash.
        return result.hashCode() * 31 + (historyList?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TorsaVikLotteryHistoryResponse(result=$result, historyList=$historyList)"
    }
}
