/*
 * Gson-mapped history entry that turns the raw LOTTERY_RESULT and LOTTERY_DATE strings into
 * TimedValue's count and expiresAt.
 */
package jp.co.lorrovia.data.scenes.torsavik.api.history

import app.lottery.TimedValue
import jp.co.lorrovia.utils.DateHolder
import java.time.OffsetDateTime

class LotteryHistoryItem : TimedValue {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("LOTTERY_DATE")
    var lotteryDate: String? = null
        private set

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("LOTTERY_RESULT")
    private var lotteryResult: String? = null

    /**
     * Parsed only on the first read of expiresAt, after Gson has set lotteryDate, using the
     * yyyyMMddHHmmss pattern.
     */
    private val lazyDateTime = lazy {
        DateHolder.DateTimeUtils.parseDateTime(lotteryDate, "yyyyMMddHHmmss", true)
    }

    /**
     * Strips the prefix and parses the rest, so "GET_PONTA_50" gives 50. A null or empty result,
     * an unknown prefix or a non-numeric remainder gives 0.
     */
    override val count: Int get() {
        var count = 0
        if (!lotteryResult.isNullOrEmpty()) {
            try {
                when {
                    lotteryResult!!.contains("GET_PONTA_") -> {
                        count = lotteryResult!!.replace("GET_PONTA_", "").toInt()
                    }
                    lotteryResult!!.contains("GET_DOCOMO_") -> {
                        count = lotteryResult!!.replace("GET_DOCOMO_", "").toInt()
                    }
                }
            } catch (e: NumberFormatException) {}
        }
        return count
    }

    override val expiresAt: OffsetDateTime? get() {
        return lazyDateTime.value
    }

    companion object
}
