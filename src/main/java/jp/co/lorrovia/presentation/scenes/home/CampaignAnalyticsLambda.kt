/*
 * Fills a Firebase Analytics parameter bundle for a home campaign entry with a fixed content type,
 * the entry's position and the campaign title.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem

internal class CampaignAnalyticsLambda(
    private val index: Int,
    private val campaign: CampaignItem
) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        with(builder) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "home_campaign")
            // Position is sent 1-based, so index 0 goes out as "1".
            param(FirebaseAnalytics.Param.INDEX, index.inc().toString())
            param("campaign_name", campaign.title)
        }
    }
}
