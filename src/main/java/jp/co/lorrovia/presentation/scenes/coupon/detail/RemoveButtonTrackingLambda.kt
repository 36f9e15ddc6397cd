package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Fills Firebase Analytics parameters for a remove-button tap on the special coupon detail screen.
 * As a stateless singleton, it sends no coupon name.
 */
internal object RemoveButtonTrackingLambda : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(
            FirebaseAnalytics.Param.CONTENT_TYPE, "coupon_detail_special"
        ) // スクリーン名
        builder.param("item_id", "remove_btn") // コンテンツID
    }
}
