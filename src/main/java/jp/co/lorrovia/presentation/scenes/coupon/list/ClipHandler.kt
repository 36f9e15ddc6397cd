package jp.co.lorrovia.presentation.scenes.coupon.list

import jp.co.evtevan.jetpack.ui.cards.LDICardView

/**
 * クリップ用クリックハンドラ.
 */
internal class ClipHandler(private val owner: NonPointMemberCouponBindableItem) : (LDICardView) -> Unit {
    override fun invoke(card: LDICardView) {
        // The clicked card is unused; only the owner's coupon is passed.
        owner.onClip?.invoke(owner.coupon)
    }
}
