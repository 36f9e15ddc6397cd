/*
 * Logs a select_content event for the special coupon use button, passing the coupon title, or an
 * empty string when the item or title is null.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

/**
 * 特別クーポン使用ボタン押下アナリティクス処理
 */
internal class SpecialCouponSelectLambda(
    private val fragment: SpecialCouponDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val title = fragment.couponItem?.title ?: ""
        fragment.sendFirebaseAnalyticsEvent("select_content", SpecialCouponClipIconAnalytics(title))
    }
}
