/*
 * Fills analytics parameters for the point card button on the coupon top screen, giving
 * PushModuleHelper.addParams the content_type and item_id values.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

internal class PointCardButtonTracker : (ParametersBuilder) -> Unit {

    companion object {
        /**
         * Holds no state, so one shared instance is reused.
         */
        val instance = PointCardButtonTracker()
    }

    override fun invoke(params: ParametersBuilder) {
        PushModuleHelper.addParams(
            params,
            "content_type",
            "coupon_top",
            "item_id",
            "pointcard_btn"
        )
    }

}
