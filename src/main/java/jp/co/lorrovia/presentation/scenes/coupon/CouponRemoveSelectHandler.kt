/*
 * When a special coupon's remove icon is selected, logs a select_content analytics event with
 * parameters built by RemoveIconAnalytics for that coupon.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

/** [スペシャルクーポン]削除アイコン選択時のイベント送信 */
internal class CouponRemoveSelectHandler(private val fragment: CouponFragment) : (SpecialCouponItem) -> Unit {

    override fun invoke(coupon: SpecialCouponItem) {
        fragment.logFirebaseEventWithBuilder("select_content", RemoveIconAnalytics(coupon))
    }
}
