/*
 * Fetches the easy-pay list for HistoryRepository callers by enqueuing getEasyPays and suspending
 * until ApiCallback's success or failure lambda resumes the coroutine. On success each EasyPayItem
 * becomes an EasyPay with dispOrder parsed to Int; on failure fetchHistory throws the received
 * exception.
 */
package jp.co.lorrovia.data.scenes.mybox.api

import app.network.callback.ApiCallback
import app.easypay.EasyPay
import javax.inject.Inject
import app.history.state.HistoryRepository
import jp.co.lorrovia.data.scenes.easypay.api.service.EasyPayApiService
import app.network.ApiClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class EasyPayListRepository @Inject constructor(
    val apiService: EasyPayApiService,
    val okHttpSingleton: ApiClient
) : HistoryRepository {

    /**
     * suspendCoroutine ignores cancellation, so the enqueued Call is not cancelled with the
     * caller. The continuation may be resumed only once; a second resume throws
     * IllegalStateException.
     */
    override suspend fun fetchHistory(): List<EasyPay> = suspendCoroutine {
        apiService.getEasyPays()
            .enqueue(ApiCallback(
                { response ->
                    it.resume(response.easypays.map {
                        // Inside map, it is the EasyPayItem and hides the continuation. A
                        // non-numeric dispOrder such as "1a" makes toInt throw
                        // NumberFormatException before resume is reached.
                        EasyPay(
                            it.easypayNo,
                            it.dispOrder.toInt(),
                            it.payName
                        )
                    })
                },
                { e ->
                    it.resumeWithException(e)
                },
                okHttpSingleton
            ))
    }
}
