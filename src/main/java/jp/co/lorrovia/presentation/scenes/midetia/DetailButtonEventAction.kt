package jp.co.lorrovia.presentation.scenes.midetia

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Fills the analytics parameters for a detail-button tap: the same content type as the apply
 * button, with the item id detail_btn.
 */
internal object DetailButtonEventAction: (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "campaign_receipt_detail")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "detail_btn")
    }
}
