/*
 * Turns the lottery service's callback calls into suspend functions for LotteryRepository. Each
 * method builds a request from the point card, enqueues it with an ApiCallback and resumes the
 * coroutine with the parsed result, or with the exception on failure. The card id is zero-padded
 * to 20 digits. The card type's enum ordinal maps 1 to "01" and 2 to "02"; any other ordinal
 * throws CodedException(0) before a request is sent.
 */
package jp.co.lorrovia.data.scenes.torsavik.api

import app.network.callback.ApiCallback
import app.lottery.LotteryState
import app.lottery.TimedValue
import app.error.CodedException
import jp.co.lorrovia.data.scenes.torsavik.api.history.LotteryHistoryRequest
import jp.co.lorrovia.data.scenes.torsavik.api.service.TorsaVikCouponApiService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.torsavik.model.PointCardRequest
import app.network.ApiClient
import app.config2.PointCard
import repository.LotteryRepository

class TorsaVikCouponRepository @javax.inject.Inject constructor(
    private val couponApiService: TorsaVikCouponApiService,
    private val okHttpSingleton: ApiClient
) : LotteryRepository {

    /**
     * Resumes with the value that ApiCallback passes on success as the LotteryState.
     */
    override suspend fun drawLottery(pointCard: PointCard): LotteryState =
        suspendCoroutine { continuation ->
            val request = PointCardRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                // card type code by the type's enum position
                when (pointCard.type.ordinal) {
                    // Ordinal 0, the first enum constant, has no code and takes the throwing
                    // branch.
                    1 -> "01"
                    2 -> "02"
                    else -> throw CodedException(0)
                }
            )
            // For example, pointCardId 123 is sent as "00000000000000000123".
            couponApiService.doTorsaVikLottery(request)
                .enqueue(ApiCallback({ result ->
                    continuation.resume(result)
                }, {
                    // The failure is rethrown from the suspended call to the caller.
                    continuation.resumeWithException(it)
                }, okHttpSingleton))
        }

    /**
     * A missing LOTTERY_HISTORY list resumes with an empty list rather than failing.
     */
    override suspend fun fetchLotteryHistory(pointCard: PointCard): List<TimedValue> =
        suspendCoroutine { continuation ->
            val request = LotteryHistoryRequest(
                String.format("%020d", pointCard.pointCardId.toLong()),
                when (pointCard.type.ordinal) {
                    1 -> "01"
                    2 -> "02"
                    else -> throw CodedException(0)
                }
            )
            couponApiService.getTorsaVikLotteryHistory(request)
                .enqueue(ApiCallback({
                    continuation.resume(it.historyList?.map { item -> item as TimedValue } ?: emptyList())
                }, {
                    continuation.resumeWithException(it)
                }, okHttpSingleton))
        }
}
