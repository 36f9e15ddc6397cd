/*
 * Exposes two synchronous Boolean checks and one suspending CampaignContent load.
 */
package app.state

import app.content.CampaignContent

interface StatusProvider {
    fun isEnabled(): Boolean
    fun isVisible(): Boolean
    suspend fun loadStatus(): CampaignContent
}
