/*
 * Uploads a batch of UID logs to the server from a coroutine. Each log is reduced to its action
 * name and operation time, and the results are wrapped into one request. That request is sent
 * through the Retrofit service, and the caller suspends until the callback reports success or
 * failure.
 */
package jp.co.lorrovia.data.scenes.logmonitoring.api

import app.network.callback.ApiCallback
import drawable.Injectable
import jp.co.lorrovia.data.scenes.logmonitoring.api.service.UidMonitoringLogApiService
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import app.log2.LogEntry
import app.log2.LogRequest
import app.network.ApiClient
import app.campaign.source.UidLogRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * ログ監視リポジトリ実装
 *
 */
class UidMonitoringLogRepositoryImpl @Injectable constructor(
    private val apiService: UidMonitoringLogApiService,
    private val okHttpSingleton: ApiClient,
) : UidLogRepository {

    /**
     * Suspends until the enqueued call finishes. The caller then gets either Unit or the exception
     * that the callback passed to onError.
     */
    override suspend fun saveUidLogs(logs: List<UidLog>): Unit = suspendCoroutine { cont ->
        val uids = logs.map { LogEntry(it.actionName, it.operationTime) }
        val request = LogRequest(uids)
        apiService.saveUidLog(request).enqueue(ApiCallback(
            onSuccess = { cont.resume(Unit) },
            onError = { e -> cont.resumeWithException(e) },
            okHttpSingleton = okHttpSingleton
        ))
    }
}
