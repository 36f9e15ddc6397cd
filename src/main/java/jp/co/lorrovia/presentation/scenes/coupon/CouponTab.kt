/*
 * Defines the coupon screen tabs, each with a code, a title string and a factory for its page
 * fragment.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.fragment.app.Fragment
import jp.co.lorrovia.android.R

enum class CouponTab(
    val code: Int,
    val titleResId: Int,
    val fragmentFactory: () -> Fragment) {
    APP_COUPON(0, R.string.coupon_top_tab_text_app_coupon, AppCouponFragmentFactory),
    TRIAL_COUPON(1, R.string.coupon_top_tab_text_trial_coupon, TrialCouponFragmentFactory),
    ;

    companion object {
        fun fromCode(code: Int): CouponTab {
            return values().find { value -> value.code == code }
                ?: TODO("未定義のタブ。実装ミス")
        }
    }

    /**
     * Each invoke returns a new fragment, since FragmentStateAdapter needs a fresh instance for
     * each page.
     */
    private object AppCouponFragmentFactory : () -> Fragment {
        override fun invoke(): Fragment {
            return CouponTagFragment()
        }
    }

    private object TrialCouponFragmentFactory : () -> Fragment {
        override fun invoke(): Fragment {
            return TrialCouponFragment()
        }
    }
}
