/*
 * Declares one suspending fetch that returns campaigns as TermsRevision values.
 */
package app.campaign.store

import app.terms.TermsRevision

interface CampaignListSource {
    suspend fun fetchCampaigns(): List<TermsRevision>
}
