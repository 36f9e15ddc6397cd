/*
 * Applies the given Int straight to the CouponFragment's progressBar visibility, so callers must
 * pass View visibility constants.
 */
package jp.co.lorrovia.presentation.scenes.coupon

class VisibilityBindingLambda(
    private val fragment: CouponFragment
) : (Int) -> Unit {
    override fun invoke(visibility: Int) {
        fragment.binding.progressBar.visibility = visibility
    }
}
