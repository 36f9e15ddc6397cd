/*
 * Fills Firebase parameters for a clip button tap on the app coupon detail screen, tagging the
 * content type, the item id and the coupon name given at construction.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/** analytics用FirebaseイベントBuilder作成 */
internal class ClipButtonAnalyticsEvent(private val couponName: String) : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        // Param：クーポン画面
        param("content_type", "coupon_detail_app")
        // Param：ボタン・リンク導線
        param("item_id", "clip_btn")
        // Param：クーポン名
        param("coupon_name", couponName)
    }
}
