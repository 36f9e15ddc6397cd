/*
 * Function object for FrameLayout clicks that ignores the view and calls the host item's
 * onSwitchPointCardClicked with Unit.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.widget.FrameLayout

internal class ViewClickAdapter(
    private val host: TrialCouponPointAreaBindableItem
) : (FrameLayout) -> Unit {
    override fun invoke(it: FrameLayout) {
        host.onSwitchPointCardClicked(Unit)
    }
}
