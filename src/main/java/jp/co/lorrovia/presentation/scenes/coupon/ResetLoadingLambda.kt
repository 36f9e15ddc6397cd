/*
 * Clears the CouponFragment view model's loading flag by writing false directly to its _isLoading
 * value.
 */
package jp.co.lorrovia.presentation.scenes.coupon

class ResetLoadingLambda(
    private val fragment: CouponFragment
) : () -> Unit {
    override fun invoke() {
        fragment.couponViewModel._isLoading.value = false
    }
}
