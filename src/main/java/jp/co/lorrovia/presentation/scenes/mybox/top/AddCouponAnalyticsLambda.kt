/*
 * Fills analytics parameters for adding a my-box coupon; item_id tells the add button apart from
 * other entries.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class AddCouponAnalyticsLambda(private val fromAddButton: Boolean) : (ParametersBuilder) -> Unit {
    override fun invoke(p: ParametersBuilder) {
        p.param("content_type", "mybox_coupon")
        p.param("item_id", if (fromAddButton) "add_coupon_btn" else "add_coupon")
    }
}
