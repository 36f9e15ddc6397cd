/*
 * Fills a Firebase Analytics parameter builder for a barcode-button tap on the special coupon
 * detail screen with a fixed content type and item ID plus the coupon name.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal class BarcodeButtonTrackingLambda(
    val couponName: String
) : Function1<ParametersBuilder, Unit> {

    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "coupon_detail_special")  // スクリーン名
        builder.param("item_id", "bcd_btn") // コンテンツID
        // The name is sent exactly as passed in.
        builder.param("coupon_name", couponName)
    }
}
