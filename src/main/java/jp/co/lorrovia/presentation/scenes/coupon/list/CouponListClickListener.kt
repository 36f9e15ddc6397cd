/*
 * Sends a click to one of the owner item's callbacks, chosen by the clickType set when the
 * listener is built.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.View

internal class CouponListClickListener(
    private val owner: PointSpecialCouponBindableItem,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                owner.onClick?.invoke(owner.coupon to owner.state)
            }
            1 -> {
                owner.onClip?.invoke(owner.coupon)
            }
            else -> when {
                owner.state?.isGiftUsable == true -> {
                    owner.onIssued?.invoke(owner.coupon)
                }
                else -> {
                    owner.onUnClip?.invoke(owner.coupon)
                }
            }
        }
    }
}
