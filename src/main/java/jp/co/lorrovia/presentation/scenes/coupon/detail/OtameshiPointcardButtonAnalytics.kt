/*
 * Stateless singleton that fills Firebase parameters for the point card button on the trial coupon
 * detail screen; it carries no coupon name.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/** analytics用FirebaseイベントBuilder作成 */
internal object OtameshiPointcardButtonAnalytics : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        // Param：クーポン画面
        param("content_type", "coupon_otameshi_detail")
        // Param：ボタン・リンク導線
        param("item_id", "pointcard_btn")
    }
}
