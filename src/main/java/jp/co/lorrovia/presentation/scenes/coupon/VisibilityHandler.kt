package jp.co.lorrovia.presentation.scenes.coupon

internal class VisibilityHandler(
    val fragment: CouponFragment
) : (Boolean) -> Unit {

    /**
     * true shows the progress indicator. false is treated as the action finishing.
     */
    override fun invoke(visible: Boolean) {
        if (visible) {
            fragment.showProgress()
        } else {
            fragment.onActionDone()
        }
    }

}
