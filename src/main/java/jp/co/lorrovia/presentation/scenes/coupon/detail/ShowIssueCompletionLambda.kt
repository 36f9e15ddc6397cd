/*
 * Each time it is invoked, it shows a new TrialCouponCompletionDialogFragment on the fragment's
 * parent FragmentManager with the tag issue_completion, and ignores its Unit argument.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

internal class ShowIssueCompletionLambda(
    private val fragment: TrialCouponDetailFragment
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        val dialog: DialogFragment = TrialCouponCompletionDialogFragment()
        val fm: FragmentManager = fragment.parentFragmentManager
        dialog.show(fm, "issue_completion")
    }
}
