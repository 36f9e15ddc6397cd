/*
 * Fills an analytics parameter builder for a coupon event with content type "coupon_top", item id
 * "remove_btn" and the item's couponName, or an empty string when the name is null.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

class MaintenanceDialogFragment(private val item: NonPointMemberCouponItem) :
    ((ParametersBuilder) -> Unit) {
    override fun invoke(bundle: ParametersBuilder) {
        bundle.param(FirebaseAnalytics.Param.CONTENT_TYPE, "coupon_top")
        bundle.param(FirebaseAnalytics.Param.ITEM_ID, "remove_btn")
        bundle.param(
            "coupon_name",
            item.couponName.orEmpty()
        )
    }
}
