/*
 * Supplies the analytics parameters for a clip icon tap on a special trial coupon's detail screen,
 * tagged with that coupon's name.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Firebase Analyticsにクーポン名を送信する
 *
 * @param couponName クーポン名
 */
internal class LogCouponNameEvent(
    private val couponName: String
) : (ParametersBuilder) -> Unit {

    /**
     * The content_type matches LogMyboxIconEvent; only item_id and the extra coupon_name parameter
     * differ.
     */
    override fun invoke(p1: ParametersBuilder) {
        p1.param("content_type", "coupon_detail_special_otameshi")
        p1.param("item_id", "clip_icon")
        p1.param("coupon_name", couponName)
    }
}
