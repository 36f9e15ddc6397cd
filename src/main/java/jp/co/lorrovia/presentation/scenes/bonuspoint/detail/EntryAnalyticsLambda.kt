package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Fills a Firebase Analytics parameter builder with content_type campaign_bp and item_id entry_btn
 * for the entry button.
 */
internal val EntryAnalyticsLambda = { builder: ParametersBuilder ->
    builder.run {
        param("content_type", "campaign_bp")
        param("item_id", "entry_btn")
    }
}
