/*
 * Calls the owner item's onLoggedInMemberOnlyClick with Unit and passes neither the clicked view
 * nor the coupon.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.View

/**
 * ログイン中会員限定クリックハンドラ.
 */
internal class LoggedInMemberOnlyHandler(private val owner: NonPointMemberCouponBindableItem) : (View) -> Unit {
    override fun invoke(card: View) {
        owner.onLoggedInMemberOnlyClick.invoke(Unit)
    }
}
