/*
 * Supplies lottery data to CouponSource callers. It serves values from ScanLotteryCache while the
 * relevant interval has not passed, and otherwise calls LotteryRepository with the user's address
 * and refreshes the cache. Both fetch methods require the member, verified and enabled flags, and
 * throw NetworkUnavailableException if any is false. The single draw is gated by dayInterval and
 * the history by dayAltInterval, and each interval is recorded only after its remote call
 * succeeds.
 */
package jp.co.lorrovia.domain.scenes.torsavik.model

import app.config2.IntervalPresets
import app.scan.ScanLotteryCache
import repository.LotteryRepository
import javax.inject.Inject
import app.lottery.LotteryState
import app.lottery.TimedValue
import app.error.NetworkUnavailableException
import coupon.source.CouponSource
import app.auth.MemberCardView

/**
 * インスタントウィンのリポジトリ。
 *
 * ローカルの値が使える場合はそれを返し、それ以外はAPIから取得して保存する。
 */
class TorsaVikRepository @Inject constructor(
    private val userData: MemberCardView,
    private val local: ScanLotteryCache,
    private val remote: LotteryRepository
) : CouponSource {

    /**
     * ローカルに保存された値を返す（APIは呼ばない）。
     */
    override fun getCachedCoupon(): LotteryState? = if (local.isIntervalPassed(IntervalPresets.DayIntervals.dayInterval)) {
        // Once dayInterval has passed this returns null and never calls the API; a fresh draw
        // comes only from fetchCoupon.
        null
    } else {
        local.loadResult()
    }

    /**
     * ローカルまたはAPIから取得して返す。
     * 利用条件を満たさない場合は例外を投げる。
     */
    override suspend fun fetchCoupon(): LotteryState? = when {
        userData.isMember && userData.isVerified && userData.isEnabled -> fetchRemoteCoupon()
        else -> throw NetworkUnavailableException()
    }

    override suspend fun fetchCouponList(): List<TimedValue>? = when {
        userData.isMember && userData.isVerified && userData.isEnabled -> fetchRemoteCouponList()
        else -> throw NetworkUnavailableException()
    }

    private suspend fun fetchRemoteCoupon(): LotteryState? {
        if (!local.isIntervalPassed(IntervalPresets.DayIntervals.dayInterval)) {
            return local.loadResult()
        }

        // A missing address throws the same exception as an ineligible user, so callers cannot
        // tell the two cases apart by exception type.
        val key = userData.address ?: throw NetworkUnavailableException()
        return remote.drawLottery(key).also {
            local.saveCount(it.maxChances)
            // The interval is recorded only after drawLottery returns. If the call throws, nothing
            // is recorded and the next call retries the API.
            local.recordInterval(IntervalPresets.DayIntervals.dayInterval)
        }
    }

    private suspend fun fetchRemoteCouponList(): List<TimedValue>? {
        if (!local.isIntervalPassed(IntervalPresets.DayIntervals.dayAltInterval)) {
            return local.loadLotteryResults()
        }

        val key = userData.address ?: throw NetworkUnavailableException()
        return remote.fetchLotteryHistory(key).also {
            local.saveLotteryResults(it)
            // History is stored before its interval is recorded. Until dayAltInterval passes
            // again, later calls return this saved list.
            local.recordInterval(IntervalPresets.DayIntervals.dayAltInterval)
        }
    }
}
