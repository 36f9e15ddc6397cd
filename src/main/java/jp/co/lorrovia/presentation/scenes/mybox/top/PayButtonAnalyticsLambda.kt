/*
 * Single shared parameter builder that adds content_type set to mybox_pay_btn and item_id set to
 * blinkers_btn through PushModuleHelper.addParams.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

internal object PayButtonAnalyticsLambda : (ParametersBuilder) -> Unit {
    override operator fun invoke(builder: ParametersBuilder) {
        PushModuleHelper.addParams(
            builder,
            "content_type",
            "mybox_pay_btn",
            "item_id",
            "blinkers_btn"
        )
    }
}
