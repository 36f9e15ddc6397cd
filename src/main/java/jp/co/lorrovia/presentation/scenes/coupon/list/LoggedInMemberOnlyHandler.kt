package jp.co.lorrovia.presentation.scenes.coupon.list

import jp.co.evtevan.jetpack.ui.cards.LDICardView

/**
 * ログイン中会員限定クリックハンドラ.
 */
internal class LoggedInMemberOnlyHandler(private val owner: NonPointMemberCouponBindableItem) : (LDICardView) -> Unit {
    override fun invoke(card: LDICardView) {
        // No coupon is passed; the callback receives only Unit.
        owner.onLoggedInMemberOnlyClick.invoke(Unit)
    }
}
