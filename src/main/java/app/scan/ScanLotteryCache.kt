package app.scan

import app.config2.IntervalInfoParams
import app.lottery.TimedValue
import lottery.cache.CachedLotteryResult

/**
 * Local store of the instant-win (TorsaVik) lottery: API call intervals, the scratch count, the
 * saved results and the history; implemented by lottery.cache.CachedLotteryRepository.
 * Interval checks run synchronously, while clearing and timed-value storage suspend and need a
 * coroutine.
 */
interface ScanLotteryCache {
  fun loadResult(): CachedLotteryResult
  fun isIntervalPassed(intervalInfo: IntervalInfoParams): Boolean
  fun recordInterval(intervalInfo: IntervalInfoParams)
  fun clearInterval(intervalInfo: IntervalInfoParams)
  suspend fun clearInstantWins()
  suspend fun loadLotteryResults(): List<TimedValue>
  suspend fun saveLotteryResults(lotteryResult: List<TimedValue>)
  fun saveCount(count: Int)
}
