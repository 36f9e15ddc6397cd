package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Sets content_type to campaign_bp and item_id to entry_btn on the given Firebase Analytics
 * parameter builder.
 */
internal val EntryAnalyticsTrackingLambda= { builder: ParametersBuilder ->
    builder.run {
        param("content_type", "campaign_bp")
        param("item_id", "entry_btn")
    }
}
