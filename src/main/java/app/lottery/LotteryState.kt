package app.lottery

import java.io.Serializable

/**
 * Serializable lottery snapshot with chance counts, current points, an optional double-chance
 * result and outcome checks.
 */
interface LotteryState : Serializable {
    val doubleChance: DoubleChanceResult?

    val maxChances: Int

    val currentPoint: Int

    val remainingChances: Int

    fun isFinished(): Boolean

    fun isWon(): Boolean
}
