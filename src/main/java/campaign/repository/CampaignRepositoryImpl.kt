/*
 * Serves MessageRepository by passing each call straight to the injected CampaignRemoteDataSource,
 * with no caching or mapping of its own.
 */
package campaign.repository

import app.location.Location2
import messages.MessageRepository
import remote.CampaignRemoteDataSource

class CampaignRepositoryImpl @javax.inject.Inject constructor(
    private val remoteDataSource: CampaignRemoteDataSource,
) : MessageRepository {

    override suspend fun getAllMessages(): List<Location2> {
        return remoteDataSource.getMessages()
    }

    override suspend fun getMessagesByCategory(category: String): List<Location2> {
        return remoteDataSource.getMessagesByCategory(category)
    }
}
