/*
 * Forwards the owner item's coupon to its onDetailClick callback and ignores the clicked view.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.View

/**
 * 詳細用クリックハンドラ.
 */
internal class DetailClickHandler(private val owner: NonPointMemberCouponBindableItem) : (View) -> Unit {
    override fun invoke(card: View) {
        owner.onDetailClick?.invoke(owner.coupon)
    }
}
