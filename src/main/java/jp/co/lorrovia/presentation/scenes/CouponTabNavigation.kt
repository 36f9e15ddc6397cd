/*
 * Opens the coupon tab of the main activity with a bundle that preselects the trial-coupon tab;
 * the incoming event's value is ignored.
 */
package jp.co.lorrovia.presentation.scenes

import androidx.core.os.bundleOf
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.coupon.CouponTab
import jp.co.lorrovia.utils.Event2

/**
 * お試しクーポンのタブを指定してクーポン画面へ遷移する
 */
class CouponTabNavigation(private val activity: MainActivity) : Function1<Event2<Unit>, Unit> {
    override fun invoke(p1: Event2<Unit>) {
        // The tab position travels as the enum's code under a fixed string key, so the receiving
        // screen must read the same key.
        val params = bundleOf("BUNDLE_PARAMS_TAB_POSITION" to CouponTab.TRIAL_COUPON.code)
        activity.selectTabAndNavigate(R.id.nav_coupon, params)
    }

}
