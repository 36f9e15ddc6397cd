/*
 * Forwards the owner item's coupon to its onClip callback and ignores the clicked view.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.View

/**
 * クリップ用クリックハンドラ.
 */
internal class ClipHandler(private val owner: NonPointMemberCouponBindableItem) : (View) -> Unit {
    override fun invoke(card: View) {
        owner.onClip?.invoke(owner.coupon)
    }
}
