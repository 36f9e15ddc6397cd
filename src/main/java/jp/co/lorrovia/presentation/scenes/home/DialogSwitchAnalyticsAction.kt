/*
 * Supplies the fixed Firebase analytics parameters for the home dialog's switch button; being
 * stateless, one shared object serves every call.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object DialogSwitchAnalyticsAction : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "home_dialog_switch")
        builder.param("item_id", "switch_btn")
    }
}
