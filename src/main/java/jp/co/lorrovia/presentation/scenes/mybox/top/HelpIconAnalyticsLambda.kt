/*
 * Fills analytics parameters for a tap on the help icon in the my-box header, using one shared
 * object.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object HelpIconAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(p: ParametersBuilder) {
        p.param("content_type", "mybox_header")
        p.param("item_id", "help_icon")
    }
}
