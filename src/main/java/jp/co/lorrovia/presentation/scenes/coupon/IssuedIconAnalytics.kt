/*
 * Fills analytics parameters for a tap on a special coupon's issued icon: content type
 * coupon_special, item id issued_icon, and the coupon title as coupon_name.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

/** スペシャルクーポンの発行アイコン選択イベントのパラメータ */
internal class IssuedIconAnalytics(private val item: SpecialCouponItem) : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "coupon_special")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "issued_icon")
        // A null title is sent as an empty string, so coupon_name is always set.
        builder.param("coupon_name", item.title.orEmpty())
    }
}
