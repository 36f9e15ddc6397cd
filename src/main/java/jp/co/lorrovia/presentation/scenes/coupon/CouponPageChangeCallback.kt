/*
 * Logs a Firebase SELECT_CONTENT event whenever the coupon ViewPager2 settles on a page. It maps
 * the page position to a CouponTab and sends that tab's fixed content type and item id through the
 * owning CouponFragment's logFirebaseEventWithBuilder.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics

class CouponPageChangeCallback(
    private val fragment: CouponFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Positions go to CouponTab.fromCode unchanged, so tab codes must match page order. Any
        // other result falls to the empty branch and logs nothing.
        when (CouponTab.fromCode(position)) {
            CouponTab.APP_COUPON -> {
                fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT) {
                    param(FirebaseAnalytics.Param.CONTENT_TYPE, "otameshi_top")
                    param(FirebaseAnalytics.Param.ITEM_ID, "tab_app")
                }
            }
            CouponTab.TRIAL_COUPON -> {
                fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT) {
                    param(FirebaseAnalytics.Param.CONTENT_TYPE, "coupon_top")
                    param(FirebaseAnalytics.Param.ITEM_ID, "tab_otameshi")
                }
            }
            else -> {}
        }
        super.onPageSelected(position)
    }
}
