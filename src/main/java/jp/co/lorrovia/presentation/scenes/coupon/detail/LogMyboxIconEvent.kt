/*
 * Supplies the analytics parameters for a my-box icon tap; nothing varies between calls, so one
 * object serves all of them.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object LogMyboxIconEvent : (ParametersBuilder) -> Unit {

    override fun invoke(p1: ParametersBuilder) {
        p1.param("content_type", "coupon_detail_special_otameshi")
        p1.param("item_id", "mybox_icon")
    }
}
