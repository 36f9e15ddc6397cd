/*
 * Holds a parsed lottery response and answers the LotteryState questions from it. The result code
 * decides finished and won, the star point fields feed the chance and point counts, and the
 * lottery result text becomes an optional double chance. Equality, hashing and toString cover the
 * same five fields.
 */
package app.torsavik.model

import app.lottery.DoubleChanceResult
import app.lottery.LotteryState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.torsavik.api.TorsaVikResponse

class TorsaVikLotteryResult : TorsaVikResponse(), LotteryState {
    @Expose
    @SerializedName("AFTER_STAR_POINT")
    private var afterStarPoint: Int? = null

    @Expose
    @SerializedName("BEFORE_STAR_POINT")
    private var beforeStarPoint: Int? = null

    @Expose
    @SerializedName("GET_STAR_POINT")
    private var getStarPoint: Int? = null

    @Expose
    @SerializedName("LOTTERY_RESULT")
    private var lotteryResult: String? = null

    /**
     * Reading result before Gson fills RESULT throws UninitializedPropertyAccessException.
     * isFinished, isWon, equals and hashCode all read result.
     */
    @Expose
    @SerializedName("RESULT")
    private lateinit var rawResult: String

    /**
     * Only the exact code "001" counts as finished and "000" as won; any other code is neither.
     */
    override fun isFinished(): Boolean {
        return "001" == result
    }

    override fun isWon(): Boolean {
        return "000" == result
    }

    /**
     * A missing star point field reads as 0 here and in the two getters below.
     */
    override val maxChances: Int get() {
        val num = afterStarPoint
        return num ?: 0
    }

    override val remainingChances: Int get() {
        val num = getStarPoint
        return num ?: 0
    }

    /**
     * Adds the earned points to the starting points; for example, before 10 and get 3 gives 13.
     */
    override val currentPoint: Int get() {
        val num = beforeStarPoint
        return (num ?: 0) + remainingChances
    }

    override val doubleChance: DoubleChanceResult? get() {
        val lotteryResult = this.lotteryResult
        if (lotteryResult == null || lotteryResult.length == 0) {
            return null
        }
        // Point types are tried in declaration order, and the first prefix found anywhere in the
        // text wins. Every copy of that prefix is removed and the rest is parsed as an Int,
        // falling back to 0. If no prefix matches, the result is null.
        for (pointType in DoubleChanceResult.PointType.values()) {
            if (lotteryResult.contains(pointType.prefix)) {
                val intOrNull = lotteryResult.replace(pointType.prefix, "").toIntOrNull()
                return DoubleChanceResult(pointType, intOrNull ?: 0)
            }
        }
        return null
    }

    override val result: String get() {
        return rawResult
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TorsaVikLotteryResult) {
            return false
        }
        if (result != other.result) {
            return false
        }
        if (getStarPoint != other.getStarPoint) {
            return false
        }
        if (lotteryResult != other.lotteryResult) {
            return false
        }
        if (beforeStarPoint != other.beforeStarPoint) {
            return false
        }
        return afterStarPoint == other.afterStarPoint
    }

    override fun hashCode(): Int {
        // Chains the five fields with a multiplier of 31, so equal objects hash alike; a null
        // field adds 0.
        val hashCode = result.hashCode() * 31
        val hashCode2 = (hashCode + (getStarPoint?.hashCode() ?: 0)) * 31
        val hashCode3 = (hashCode2 + (lotteryResult?.hashCode() ?: 0)) * 31
        val hashCode4 = (hashCode3 + (beforeStarPoint?.hashCode() ?: 0)) * 31
        return hashCode4 + (afterStarPoint?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TorsaVikLotteryResultResponse(result=" + result + ", getStarPoint=" + getStarPoint +
            ", lotteryResult=" + lotteryResult + ", beforeStarPoint=" + beforeStarPoint + ", afterStarPoint=" +
            afterStarPoint + ")"
    }
}
