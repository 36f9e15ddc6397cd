package app.scan

import app.config2.IntervalInfoParams
import app.lottery.TimedValue
import lottery.cache.CachedLotteryResult

/**
 * Interval checks run synchronously, while clearing and timed-value storage suspend and need a
 * coroutine.
 */
interface ScanLotteryCache {
  val cachedResult: CachedLotteryResult
  fun isAllowed(params: IntervalInfoParams): Boolean
  fun saveInterval(params: IntervalInfoParams)
  fun removeInterval(params: IntervalInfoParams)
  suspend fun clearExpired()
  suspend fun loadTimedValues(): List<TimedValue>?
  suspend fun saveTimedValues(values: List<TimedValue>)
  fun setLimit(limit: Int)
}
