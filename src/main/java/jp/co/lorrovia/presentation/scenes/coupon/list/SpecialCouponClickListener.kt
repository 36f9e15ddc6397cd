/*
 * Routes taps on a special coupon row. Type 0 sends the coupon and its state as a pair to onClick;
 * any other type selects one coupon action by precedence and passes it the coupon.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.View

internal class SpecialCouponClickListener(
    private val owner: SpecialCouponBindableItem,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                owner.onClick(owner.coupon to owner.state)
            }
            else -> {
                // Gift-usable comes first, so onIssued runs even when clipped; a null state falls
                // through to the clipped check, and clipped false leads to onClip.
                val action = if (owner.state?.isGiftUsable == true) {
                    owner.onIssued
                } else if (owner.clipped) {
                    owner.onUnClip
                } else {
                    owner.onClip
                }
                action(owner.coupon)
            }
        }
    }
}
