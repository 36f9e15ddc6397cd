package repository

import app.config2.PointCard
import app.lottery.LotteryState
import app.lottery.TimedValue

/**
 * Remote source of the instant-win (TorsaVik) lottery; implemented by
 * jp.co.lorrovia.data.scenes.torsavik.api.TorsaVikCouponRepository. Both calls suspend and may
 * throw the API error.
 */
interface LotteryRepository {
    /** Draws the lottery for the point card and returns its result. */
    suspend fun drawLottery(pointCard: PointCard): LotteryState

    /** The lottery history of the point card. */
    suspend fun fetchLotteryHistory(pointCard: PointCard): List<TimedValue>
}
