/*
 * Stateless singleton that fills Firebase parameters for the MyBox icon on the special coupon
 * detail screen; unlike the clip icon event, it has no coupon name.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/** analytics用FirebaseイベントBuilder作成 */
internal object SpecialCouponMyboxIconAnalytics : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        // Param：クーポン画面
        param("content_type", "coupon_detail_special")
        // Param：ボタン・リンク導線
        param("item_id", "mybox_icon")
    }
}
