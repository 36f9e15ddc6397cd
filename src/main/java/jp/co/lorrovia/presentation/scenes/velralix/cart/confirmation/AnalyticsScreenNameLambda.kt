/*
 * Supplies a parameter block for a Firebase Analytics event builder that sets only the screen-name
 * parameter to a fixed value.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object AnalyticsScreenNameLambda : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) = with(builder) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, "sporder_dialog_stock")
    }
}
