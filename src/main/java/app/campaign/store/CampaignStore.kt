/*
 * Declares storage for device, token, user and session identifiers. Each is read as a nullable
 * property and written by its own setter. It also holds registration checks keyed by
 * IntervalInfoParams and suspending save, load and clear calls for the campaign list.
 */
package app.campaign.store

import app.config2.IntervalInfoParams
import app.terms.TermsRevision

interface CampaignStore {
    val deviceId: String?
    fun setDeviceId(deviceId: String)
    val token: String?
    fun setToken(token: String)
    val userId: String?
    fun setUserId(userId: String)
    val sessionId: String?
    fun setSessionId(sessionId: String)

    fun isRegistered(params: IntervalInfoParams): Boolean
    fun register(params: IntervalInfoParams)
    suspend fun saveCampaigns(campaignList: List<TermsRevision>)
    suspend fun loadCampaigns(): List<TermsRevision>?
    suspend fun clearCampaigns()
}
