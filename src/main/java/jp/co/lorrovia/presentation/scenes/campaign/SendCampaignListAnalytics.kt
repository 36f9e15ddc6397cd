/*
 * Fills a Firebase Analytics parameter builder for a campaign list event. It tags the content type
 * and the campaign name given at construction.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

class SendCampaignListAnalytics(private val campaignName: String) : (ParametersBuilder) -> Unit {

    override fun invoke(params: ParametersBuilder) {
        params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "campaign_list")
        params.param("campaign_name", campaignName)
    }
}
