package notices

import app.config2.PointCard
import campaign.model.Campaign

interface NoticeRemoteDataSource {
    /**
     * Filtered by the point card flag. Both calls may return null.
     */
    suspend fun getNotices(
        flag: PointCard
    ): List<Campaign>?
    suspend fun getAllNotices(): List<Campaign>?
}
