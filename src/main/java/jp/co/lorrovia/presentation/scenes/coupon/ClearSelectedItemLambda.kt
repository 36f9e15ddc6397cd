/*
 * Error callback that clears the fragment's selected item, whatever exception it receives.
 */
package jp.co.lorrovia.presentation.scenes.coupon

internal class ClearSelectedItemLambda(val fragment: CouponFragment) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        fragment.selectedItem = null
    }
}
