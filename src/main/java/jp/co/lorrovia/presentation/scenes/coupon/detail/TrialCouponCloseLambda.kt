/*
 * Closes the trial coupon detail screen: logs the My Box icon tap, finishes the activity, then
 * asks navigateTo to move from trialCouponDetailFragment to the My Box activity.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import androidx.navigation.findNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo

/**
 * 体験クーポン詳細画面 クローズ処理
 */
internal class TrialCouponCloseLambda(
    private val fragment: TrialCouponDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.sendFirebaseAnalyticsEvent("select_content", TrialCouponMyBoxIconAnalyticsLambda)
        fragment.activity?.finish()
        fragment.navigateTo(
            fragment.view?.findNavController(),
            currentDestination = R.id.trialCouponDetailFragment,
            targetDestination = R.id.action_global_myBoxActivity
        )
    }
}
