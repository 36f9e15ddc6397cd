/*
 * Declares how batches of UID measurement logs are persisted.
 */
package app.campaign.source

import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog

/**
 * UID計測ログの永続化など
 */
interface UidLogRepository {
    suspend fun saveUidLogs(logs: List<UidLog>)
}
