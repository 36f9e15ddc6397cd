/*
 * Handles the trial coupon detail link: logs the select_content event built by
 * TrialCouponAnalyticsLambda, then opens a fixed store web page through WebUtils.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.utils.WebUtils

/**
 * 体験クーポン詳細画面 詳しく見る処理
 */
internal class TrialCouponLoppiLinkLambda(
    private val fragment: TrialCouponDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.sendFirebaseAnalyticsEvent("select_content", TrialCouponAnalyticsLambda(fragment))
        // requireActivity throws if the fragment is not attached.
        WebUtils.openUrl(fragment.requireActivity(), "https://www.store.example/points/detail/terminal.html")
    }
}
