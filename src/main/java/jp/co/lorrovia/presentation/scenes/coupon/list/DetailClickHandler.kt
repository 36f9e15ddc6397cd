package jp.co.lorrovia.presentation.scenes.coupon.list

import jp.co.evtevan.jetpack.ui.cards.LDICardView

/**
 * 詳細用クリックハンドラ.
 */
internal class DetailClickHandler(private val owner: NonPointMemberCouponBindableItem) : (LDICardView) -> Unit {
    override fun invoke(card: LDICardView) {
        // The clicked card is unused; only the owner's coupon is passed.
        owner.onDetailClick?.invoke(owner.coupon)
    }
}
