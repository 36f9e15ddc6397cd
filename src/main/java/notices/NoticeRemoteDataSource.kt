package notices

import app.config2.PointCard
import campaign.model.Campaign

interface NoticeRemoteDataSource {
    /**
     * Filtered by the point card flag. Both calls return an empty list when the server sends none.
     */
    suspend fun fetchNotices(
        pointCard: PointCard
    ): List<Campaign>
    suspend fun fetchAllNotices(): List<Campaign>
}
