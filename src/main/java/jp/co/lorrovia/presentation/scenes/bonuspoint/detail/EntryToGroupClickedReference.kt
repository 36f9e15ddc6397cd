/*
 * Function object that passes a chosen group to onEntryToGroupClicked of the held ViewModel,
 * serving as a group row's onClick.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import app.coupon.state.CouponSelection

internal class EntryToGroupClickedReference(private val receiver: BonusPointDetailViewModel) : (CouponSelection) -> Unit {
    override fun invoke( p1: CouponSelection) {
        receiver.onEntryToGroupClicked( p1)
    }
}
