package notices

import app.config2.IntervalInfoParams
import campaign.model.Campaign

interface NoticeLocalDataSource {
    /**
     * Read state is kept per IntervalInfoParams.
     */
    fun isNoticeRead(params: IntervalInfoParams): Boolean
    fun markNoticeRead(params: IntervalInfoParams)
    fun clearNoticeRead(params: IntervalInfoParams)
    suspend fun clearNotices()
    suspend fun setNotices(values: List<Campaign>)
    /**
     * This untyped overload sits beside the typed one.
     */
    suspend fun setNotices(values: ArrayList<*>)
    suspend fun getNotices(): List<Campaign>?
}
