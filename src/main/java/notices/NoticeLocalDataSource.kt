/*
 * Declares local notice storage: read flags keyed by IntervalInfoParams, set without suspending,
 * and a Campaign list changed and read through suspend calls.
 */
package notices

import app.config2.IntervalInfoParams
import campaign.model.Campaign

interface NoticeLocalDataSource {
    fun isNoticeRead(intervalInfo: IntervalInfoParams): Boolean
    fun markNoticeRead(intervalInfo: IntervalInfoParams)
    fun deleteNotice(intervalInfo: IntervalInfoParams)
    suspend fun clearNotices()
    suspend fun saveNotices(notices: List<Campaign>)
    suspend fun replaceNotices(notices: ArrayList<Campaign>)
    suspend fun getNotices(): List<Campaign>
}
