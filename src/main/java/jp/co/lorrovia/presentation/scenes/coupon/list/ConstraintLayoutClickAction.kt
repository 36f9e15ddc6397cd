package jp.co.lorrovia.presentation.scenes.coupon.list

import androidx.constraintlayout.widget.ConstraintLayout

// Forwards a tap on the layout to the owner's refresh callback
internal class ConstraintLayoutClickAction(private val owner: TrialCouponPointAreaBindableItem) :
    (ConstraintLayout) -> Unit {
    /**
     * The tapped layout is ignored; each tap passes Unit to onRefreshPointsClicked.
     */
    override fun invoke(p1: ConstraintLayout) = owner.onRefreshPointsClicked(Unit)
}
