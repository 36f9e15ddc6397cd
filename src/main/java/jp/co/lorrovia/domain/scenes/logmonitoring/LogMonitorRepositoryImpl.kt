/*
 * Sends the locally stored uid logs to the remote repository, with an optional new entry appended
 * first. A successful send resumes the local source. On failure, a forced submit resumes it as
 * well, while a non-forced submit that carried a new entry builds the header and pauses it
 * instead. Any error from that recovery path is swallowed.
 */
package jp.co.lorrovia.domain.scenes.logmonitoring

import app.campaign.source.UidLogRepository
import app.campaign.source.UidLogSource
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog

internal class LogMonitorRepositoryImpl @Inject constructor(
    private val local: UidLogSource,
    private val remote: UidLogRepository,
    private val logHeaderModel: LogHeaderModel,
) : LogMonitorRepository {

    override suspend fun hasTooManyLogs(): Boolean {
        // The threshold is inclusive: 49 stored entries give false and 50 give true. A null list
        // counts as zero.
        return local.logList.orEmpty().size >= 50
    }

    override suspend fun clearLocalLogs() {
        local.syncLogs()
    }

    override suspend fun submitUidLog(uidLog: UidLog?, isForceSubmit: Boolean) {
        try {
            var logList = local.logList.orEmpty()
            // Builds a new list with the entry placed after the stored logs; the source's own list
            // is not changed here.
            if (uidLog != null) {
                logList = logList + uidLog
            }
            // With no stored logs and no new entry, nothing is sent and the local source is
            // neither resumed nor paused.
            if (logList.isEmpty()) {
                return
            }
            remote.saveUidLogs(logList)
            local.resumeLogs()
        } catch (e: Exception) {
            try {
                when {
                    // A failed forced submit resumes just as a success does. A failed non-forced
                    // submit with no new entry does nothing.
                    isForceSubmit -> local.resumeLogs()
                    uidLog != null -> {
                        logHeaderModel.buildHeader().toJson()
                        local.pauseLogs()
                    }
                }
            } catch (e: Exception) {
                // ロギングに失敗したことで後続処理に影響を及ぼさないようにしているので無視
            }
        }
    }
}
