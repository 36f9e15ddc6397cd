/*
 * Wraps a stored star count as a finished, never-won LotteryState. Both current and max points
 * equal afterStarPoint, no chances remain, and there is no double chance.
 */
package lottery.cache

import app.lottery.DoubleChanceResult
import app.lottery.LotteryState

/**
 * 抽選結果の実装クラス。
 *
 * @property afterStarPoint 抽選後の星数
 */
data class CachedLotteryResult(
    val afterStarPoint: Int
) : LotteryState {
    override val currentPoint: Int
        get() = afterStarPoint
    override val maxChances: Int
        get() = afterStarPoint
    override val remainingChances: Int
        get() = 0
    override fun isWon(): Boolean =
        false
    override fun isFinished(): Boolean =
        true
    override val doubleChance: DoubleChanceResult?
        get() = null
}
