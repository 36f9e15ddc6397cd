package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

// Fills the analytics parameters for a tap on the card refresh button.
internal class RefreshButtonEventLogger private constructor() : (ParametersBuilder) -> Unit {
    override fun invoke(parametersBuilder: ParametersBuilder) {
        // item_id "refresh_btn" is the only value telling this tap apart from other "card" button
        // events.
        PushModuleHelper.addParams(
            parametersBuilder, "content_type", "card", "item_id",
            "refresh_btn"
        )
    }

    companion object {
        /**
         * The constructor is private, so this holds the only instance.
         */
        val instance = RefreshButtonEventLogger()
    }
}
