/*
 * Builds the state of the home trial coupon section from a list. A non-empty list is shown with a
 * blank message, and an empty list gets the no-entries text. The two visibilities always come from
 * opposite booleans.
 */
package jp.co.lorrovia.presentation.scenes.home.trialcoupon

import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * ホーム画面のスワイプクーポンリストUiModel
 */
data class HomeTrialCouponsUiModel(
    val list: List<HomeTrialCouponItem>,
    val message: TextUiModel,
    val listVisibility: Int,
    val messageVisibility: Int
) {
    constructor(couponItems: List<HomeTrialCouponItem>) : this(
        list = couponItems,
        message = if (couponItems.isEmpty()) {
            TextUiModel(R.string.home_trial_coupon_no_entries)
        } else {
            TextUiModel("")
        },
        listVisibility = couponItems.isNotEmpty().toVisibility(),
        messageVisibility = couponItems.isEmpty().toVisibility()
    )
}
