/*
 * When a special coupon is selected, logs a select_content analytics event with parameters built
 * by SpecialCouponClipTracker for that coupon.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

/** [スペシャルクーポン]選択時のイベント送信 */
internal class CouponSelectHandler2(private val fragment: CouponFragment) : (SpecialCouponItem) -> Unit {

    override fun invoke(coupon: SpecialCouponItem) {
        fragment.logFirebaseEventWithBuilder("select_content", SpecialCouponClipTracker(coupon))
    }
}
