package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

// Fills the analytics parameters for a tap on the card switch button.
internal class SwitchButtonEventLogger private constructor() : (ParametersBuilder) -> Unit {
    override fun invoke(parametersBuilder: ParametersBuilder) {
        // content_type "card" is shared by all card buttons; item_id "switch_btn" alone tells this
        // tap apart.
        PushModuleHelper.addParams(
            parametersBuilder, "content_type", "card", "item_id",
            "switch_btn"
        )
    }

    companion object {
        /**
         * The constructor is private, so this holds the only instance.
         */
        val instance = SwitchButtonEventLogger()
    }
}
