/*
 * Supplies the fixed Firebase analytics parameters for a tap on the My Box card, as a stateless
 * shared object.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object MyBoxCardAnalyticsAction : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "card")
        builder.param("item_id", "card_mybox")
    }
}
