/*
 * Suspending lottery reads for one PointCard: the current LotteryState and a list of TimedValue.
 * Both declare CodedException through @Throws so Java callers see it as checked.
 */
package app.scan

import app.config2.PointCard
import app.error.CodedException
import app.lottery.LotteryState
import app.lottery.TimedValue

interface LotteryRepository {
  @Throws(CodedException::class)
  suspend fun fetchLotteryState(card: PointCard): LotteryState

  @Throws(CodedException::class)
  suspend fun fetchTimedValues(card: PointCard): List<TimedValue>
}
