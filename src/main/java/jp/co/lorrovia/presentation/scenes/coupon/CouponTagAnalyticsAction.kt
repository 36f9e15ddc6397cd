/*
 * Builds analytics parameters for one coupon tag tap, deriving item_id from the tag's name.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.ktx.ParametersBuilder

import jp.co.lorrovia.presentation.scenes.coupon.list.NonPointMemberCouponTagUiModel

internal class CouponTagAnalyticsAction(private val model: NonPointMemberCouponTagUiModel) :
    (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        builder.apply {
            param("content_type", "coupon_top")
            // A tag named food gives coupon_tag_food; a null tagName gives coupon_tag_.
            param("item_id", "coupon_tag_${model.tagName.orEmpty()}")
        }
    }
}
