/*
 * Maps a Boolean loading flag onto the fragment: true shows its progress indicator, false calls
 * onActionDone.
 */
package jp.co.lorrovia.presentation.scenes.coupon

internal class LoadingStateLambda(private val fragment: CouponFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val b = p1 as Boolean
        CouponFragment.run {
            if (b) {
                fragment.showProgress()
            } else {
                fragment.onActionDone()
            }
        }
    }
}
