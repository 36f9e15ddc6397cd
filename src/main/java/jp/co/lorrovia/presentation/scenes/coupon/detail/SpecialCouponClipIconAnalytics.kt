/*
 * Fills Firebase parameters for the clip icon on the special coupon detail screen, carrying the
 * coupon name supplied when the instance is created.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class SpecialCouponClipIconAnalytics(private val couponName: String) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        // Param：クーポン画面
        param("content_type", "coupon_detail_special")
        // Param：ボタン・リンク導線
        param("item_id", "clip_icon")
        // Param：クーポン名
        param("coupon_name", couponName)
    }
}
