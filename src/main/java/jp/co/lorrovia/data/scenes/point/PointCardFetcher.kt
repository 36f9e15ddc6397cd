/*
 * Fetches a point card's balance and member details over the network and turns a callback-based
 * request into a suspend call. fetch builds a PointMemberCard from the padded card id and a type
 * code, enqueues the request, and suspends until the callback resumes it with a PointInfo built
 * from the response or with the error.
 */
package jp.co.lorrovia.data.scenes.point

import app.network.callback.ApiCallback
import app.coupon2.CouponCatalog
import app.config2.PointCard
import app.viewmodel.PointCardSource
import app.error.CodedException
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.point.api.service.PointApliApiService
import app.point.member.PointMemberProfile
import app.point.member.PointMemberCard
import app.network.ApiClient
import app.pointinfo.PointInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Point-specific card fetcher
 */
class PointCardFetcher @Inject constructor(
    private val pointApliService: PointApliApiService,
    private val okHttpSingleton: ApiClient
) : PointCardSource {
    override suspend fun fetch(card: PointCard): CouponCatalog {
        // The continuation is resumed exactly once, by either the success or the error callback; a
        // card type with no code throws here, before any request is sent.
        return suspendCoroutine { continuation ->
            val formattedPointCardId = String.format("%020d", card.pointCardId.toLong())
            // Card type is mapped by its enum position: 1 -> "01", 2 -> "02"
            val pointTypeCode: String = when (card.type.ordinal) {
                1 -> "01"
                2 -> "02"
                else -> throw CodedException(0)
            }

            // The id sent is the card id as a 20-digit zero-padded decimal, so "123" becomes
            // seventeen zeros followed by "123"; a non-numeric id makes toLong throw instead.
            val pointMemberCard = PointMemberCard(
                formattedPointCardId,
                pointTypeCode
            )

            // Six response fields are passed by position into PointInfo, whose first two slots
            // hold the usable point count and its sign.
            val callback = ApiCallback<PointMemberProfile>(
                onSuccess = { response ->
                    continuation.resume(
                        PointInfo(
                            response.riyoKanoPointCnt,
                            response.riyoKanoPointFugo,
                            response.birthday,
                            response.lawsonCardFlg,
                            response.cashCreditFlg,
                            response.sex
                        )
                    )
                },
                onError = { error ->
                    continuation.resumeWithException(error)
                },
                okHttpSingleton
            )

            // enqueue returns at once, and the coroutine stays suspended until the callback runs.
            pointApliService.getPointCardPoint(pointMemberCard).enqueue(callback)
        }
    }
}
