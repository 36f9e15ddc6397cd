/*
 * Wraps the fragment as an (Exception) -> Unit callback that hands each exception to
 * BaseSceneFragment.handleError along with the fragment.
 */
package jp.co.lorrovia.presentation.scenes.coupon.used

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

internal class TrialCouponErrorHandler(
    val fragment: TrialCouponUsedListFragment,
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        BaseSceneFragment.handleError(fragment, e)
    }
}
