/*
 * Calls the owner item's onPointCardMemberOnlyClick with Unit and passes neither the clicked view
 * nor the coupon.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.View

/**
 * ポイントカード会員限定クリックハンドラ.
 */
internal class PointCardMemberOnlyHandler(private val owner: NonPointMemberCouponBindableItem) : (View) -> Unit {
    override fun invoke(card: View) {
        owner.onPointCardMemberOnlyClick.invoke(Unit)
    }
}
