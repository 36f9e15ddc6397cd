/*
 * Turns two callback-based list requests into suspend functions with suspendCoroutine, so callers
 * get a List<MideTiaItem> or a thrown exception. fetchNotices builds its request from the point
 * card id zero-padded to twenty digits and casts each returned entry. fetchAllNotices calls the
 * XML service with no arguments and returns its entries unchanged. Both hand the injected
 * ApiClient to each ApiCallback and turn a null list into an empty one.
 */
package jp.co.lorrovia.data.scenes.midetia.api

import app.config2.PointCard
import app.network.ApiClient
import app.network.callback.ApiCallback
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.midetia.api.list.MideTiaRequest
import jp.co.lorrovia.data.scenes.midetia.api.service.MideTiaApiService
import jp.co.lorrovia.data.scenes.midetia.api.service.MideTiaXmlApiService
import jp.co.lorrovia.domain.scenes.midetia.entity.MideTiaItem
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import notices.NoticeRemoteDataSource

/**
 * レシートスタンプリポジトリ クラス
 *  @param apiService レシートスタンプAPIサービス
 *  @param xmlApiService レシートスタンプXMLAPIサービス
 *  @param okHttpSingleton okHttpSingleton
 */
class MideTiaRepositoryImpl @Inject constructor(
    private val apiService: MideTiaApiService,
    private val xmlApiService: MideTiaXmlApiService,
    private val okHttpSingleton: ApiClient
): NoticeRemoteDataSource {

    /**
     * 進行中のレシートスタンプリスト
     */
    override suspend fun fetchNotices(pointCard: PointCard) =
        suspendCoroutine<List<MideTiaItem>> { cont ->

            val pointCardIdString = pointCard.pointCardId
            // Pads to a width of twenty with leading zeros, so "12345" becomes
            // "00000000000000012345". A Long has at most nineteen digits, so every non-negative id
            // gets at least one leading zero.
            val id = "%020d"
            // toLong throws NumberFormatException for a non-numeric or out-of-range id. Because
            // that happens inside the suspendCoroutine block, the exception leaves fetchNotices
            // before any request is sent.
            val idWithDigit: String = String.format(id, pointCardIdString.toLong())

            val mideTiaRequest = MideTiaRequest(
                pointCardId = idWithDigit
            )

            // The coroutine stays suspended until one of the two lambdas resumes it. A
            // continuation may be resumed only once, and a second resume throws
            // IllegalStateException.
            apiService.getMideTiaList(mideTiaRequest)
                .enqueue(
                    ApiCallback(
                        {
                            // A missing list gives null, which orEmpty turns into an empty list.
                            // Each element is cast, and the cast throws ClassCastException if
                            // mideTiaData is not a MideTiaItem.
                            val list = it.mideTiaList?.map { it.mideTiaData as MideTiaItem }
                            cont.resume(list.orEmpty())
                        },
                        { e ->
                            cont.resumeWithException(e)
                        },
                        okHttpSingleton
                    )
                )
        }

    /**
     * 全てのレシートスタンプリスト
     */
    override suspend fun fetchAllNotices() = suspendCoroutine<List<MideTiaItem>> { cont ->
        xmlApiService.getMideTiaList()
            .enqueue(
                ApiCallback(
                    { cont.resume(it.mideTiaList.orEmpty()) },
                    { e -> cont.resumeWithException(e) },
                    okHttpSingleton
                )
            )
    }
}
