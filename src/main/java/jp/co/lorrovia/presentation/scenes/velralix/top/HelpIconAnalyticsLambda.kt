/*
 * Fills a Firebase Analytics parameter builder with a fixed content type and the help icon's item
 * id, and exposes one shared instance.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class HelpIconAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(it: ParametersBuilder) {
        it.param("content_type", "sporder_top")
        it.param("item_id", "help_icon")
    }

    companion object {
        val instance = HelpIconAnalyticsLambda()
    }
}
