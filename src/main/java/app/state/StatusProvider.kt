package app.state

import app.content.CampaignContent

/**
 * isEnabled and isVisible are read synchronously; only loading the content suspends.
 */
interface StatusProvider {
    val isEnabled: Boolean
    val isVisible: Boolean
    suspend fun loadStatus(): CampaignContent?
}
