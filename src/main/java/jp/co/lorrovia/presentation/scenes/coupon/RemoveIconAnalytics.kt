/*
 * Fills analytics parameters for a tap on a special coupon's remove icon. These are the same as
 * IssuedIconAnalytics except that the item id is remove_icon.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

/** スペシャルクーポンの削除アイコン選択イベントのパラメータ */
internal class RemoveIconAnalytics(private val item: SpecialCouponItem) : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "coupon_special")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "remove_icon")
        // A null title becomes an empty string, so coupon_name is always present.
        builder.param("coupon_name", item.title.orEmpty())
    }
}
