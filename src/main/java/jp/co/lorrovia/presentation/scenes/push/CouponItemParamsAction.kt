/*
 * Adds one analytics parameter, the item id coupon, to an event's parameter builder.
 */
package jp.co.lorrovia.presentation.scenes.push

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object CouponItemParamsAction: (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder): Unit = builder.param(
        FirebaseAnalytics.Param.ITEM_ID,
        "coupon",
    )
}
