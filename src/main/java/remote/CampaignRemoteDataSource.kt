package remote

import app.location.Location2

/**
 * Address list source behind campaign.repository.CampaignRepositoryImpl: all prefectures, or the
 * cities under one address code.
 */
interface CampaignRemoteDataSource {
    suspend fun getMessages(): List<Location2>
    suspend fun getMessagesByCategory(category: String): List<Location2>
}
