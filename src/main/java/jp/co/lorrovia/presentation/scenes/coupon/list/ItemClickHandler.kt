/*
 * Forwards the owner item's coupon to its onClick callback and ignores the clicked view.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.View

/**
 * アイテム全体用クリックハンドラ.
 */
internal class ItemClickHandler(private val owner: NonPointMemberCouponBindableItem) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onClick?.invoke(owner.coupon)
    }
}
