/*
 * Fills analytics event parameters for a tap on the settings icon in the home header.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object SettingsIconAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(params: ParametersBuilder) {
        params.param("content_type", "home_header")
        params.param("item_id", "settings_icon")
    }
}
