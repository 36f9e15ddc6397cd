package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import app.coupon.state.CouponSelection as BonusPointGroupItem

/**
 * Forwards the tapped row's group to onEntryToGroupClicked on the view model it holds.
 */
internal class EntryToGroupClickedReference(private val receiver: BonusPointDetailViewModel) : (BonusPointGroupItem) -> Unit {
    override fun invoke( p1: BonusPointGroupItem) {
        receiver.onEntryToGroupClicked( p1)
    }
}
