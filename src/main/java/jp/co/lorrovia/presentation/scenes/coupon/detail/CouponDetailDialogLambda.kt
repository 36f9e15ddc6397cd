/*
 * Opens a dialog on the fragment's host activity each time it is invoked, letting
 * PointsShortageDialog set up the builder before show.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import app.dialog4.LdiDialogBuilder

internal class CouponDetailDialogLambda(
    private val fragment: TrialCouponDetailFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        val builder = LdiDialogBuilder(fragment.requireActivity(), 0)
        PointsShortageDialog.invoke(builder)
        builder.show()
    }
}
