package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

// Fills the analytics parameters for a tap on the card instant-win button.
internal class TorsaVikButtonEventLogger private constructor() : (ParametersBuilder) -> Unit {
    override fun invoke(parametersBuilder: ParametersBuilder) {
        // item_id "torsavik_btn" is the only value that separates this tap from other "card"
        // button events.
        PushModuleHelper.addParams(
            parametersBuilder, "content_type", "card", "item_id",
            "torsavik_btn"
        )
    }

    companion object {
        /**
         * The constructor is private, so this holds the only instance.
         */
        val instance = TorsaVikButtonEventLogger()
    }
}
