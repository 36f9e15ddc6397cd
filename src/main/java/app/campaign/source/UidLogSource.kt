/*
 * Declares a UID log cache exposing a uid, campaign name and type, an optional log list, and
 * clear, sync, pause and resume calls.
 */
package app.campaign.source

import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog

/**
 * UID計測ログキャッシュ
 */
interface UidLogSource {
    val uid: String
    val campaignName: String
    val campaignType: String
    val logList: List<UidLog>?

    fun clearCache()
    fun syncLogs(): Unit?
    fun pauseLogs(): Unit?
    fun resumeLogs(): Unit?
}
