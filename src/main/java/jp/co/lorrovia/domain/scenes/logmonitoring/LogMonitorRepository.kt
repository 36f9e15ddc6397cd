/*
 * Contract for checking the local log backlog, clearing it, and submitting uid logs with an
 * optional force flag.
 */
package jp.co.lorrovia.domain.scenes.logmonitoring

import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog

interface LogMonitorRepository {
    suspend fun hasTooManyLogs(): Boolean
    suspend fun clearLocalLogs()
    suspend fun submitUidLog(uidLog: UidLog?, isForceSubmit: Boolean)
}
