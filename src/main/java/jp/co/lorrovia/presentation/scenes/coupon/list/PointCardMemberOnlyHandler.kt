package jp.co.lorrovia.presentation.scenes.coupon.list

import jp.co.evtevan.jetpack.ui.cards.LDICardView

/**
 * ポイントカード会員限定クリックハンドラ.
 */
internal class PointCardMemberOnlyHandler(private val owner: NonPointMemberCouponBindableItem) : (LDICardView) -> Unit {
    override fun invoke(card: LDICardView) {
        // No coupon is passed; the callback receives only Unit.
        owner.onPointCardMemberOnlyClick.invoke(Unit)
    }
}
