/*
 * Fills the analytics parameters for an apply-button tap: the campaign receipt detail content type
 * and the item id apply_btn.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object ApplyButtonEventAction: (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "campaign_receipt_detail")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "apply_btn")
    }
}
