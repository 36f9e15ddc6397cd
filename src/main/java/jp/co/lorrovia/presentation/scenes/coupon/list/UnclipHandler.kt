/*
 * Forwards the owner item's coupon to its onUnclip callback and ignores the clicked view.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.View

/**
 * クリップ解除用クリックハンドラ.
 */
internal class UnclipHandler(private val owner: NonPointMemberCouponBindableItem) : (View) -> Unit {
    override fun invoke(card: View) {
        owner.onUnclip?.invoke(owner.coupon)
    }
}
