/*
 * Logs the trial coupon remove-button event, then shows a non-cancelable OK/Cancel dialog asking
 * to cancel the trial coupon; the answer is delivered to the detail fragment, not handled here.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

/**
 * 体験クーポン詳細画面 クーポン削除確認ダイアログ処理
 */
internal class TrialCouponRemoveDialogLambda(
    private val fragment: TrialCouponDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.sendFirebaseAnalyticsEvent("select_content", TrialCouponRemoveAnalyticsLambda)
        TextDialogFragment.Builder().apply {
            setTitleRes(R.string.mybox_remove_coupon)
            setMessageRes(R.string.my_box_confirm_cancel_trial_coupon)
            setPositiveButtonRes(R.string.dialog_btn_ok)
            setNegativeButtonRes(R.string.dialog_btn_cancel)
            cancelable = false
            // Request code 3 tags this dialog's result for the trial detail fragment; the app
            // coupon removal dialog uses 1.
            setTargetFragment(fragment, 3)
        }.build().showIn(fragment.parentFragmentManager)
    }
}
