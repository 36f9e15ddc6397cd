/*
 * Supplies the analytics parameters for the detail button, passing content_type
 * campaign_belvetix_detail and item_id detail_btn, in that order, to PushModuleHelper.addParams.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

internal class SendDetailButtonEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        PushModuleHelper.addParams(
            builder,
            "content_type",
            "campaign_belvetix_detail",
            "item_id",
            "detail_btn"
        )
    }

    companion object {
        /**
         * One stateless instance is shared by every click.
         */
        val instance = SendDetailButtonEvent()
    }
}
