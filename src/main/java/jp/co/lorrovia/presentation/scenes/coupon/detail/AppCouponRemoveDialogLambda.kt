/*
 * Logs the remove-button event first, then shows a non-cancelable OK/Cancel dialog asking to
 * remove the coupon from My Box; the removal itself is not done here.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

/**
 * アプリクーポン詳細画面 クーポン削除確認ダイアログ処理
 */
internal class AppCouponRemoveDialogLambda(
    private val fragment: AppCouponDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.sendFirebaseAnalyticsEvent("select_content", AppCouponRemoveAnalyticsLambda(fragment))
        TextDialogFragment.Builder().apply {
            setTitleRes(R.string.mybox_remove_coupon)
            setMessageRes(R.string.my_box_confirm_remove_coupon)
            setPositiveButtonRes(R.string.dialog_btn_ok)
            setNegativeButtonRes(R.string.dialog_btn_cancel)
            cancelable = false
            // The result goes back to the detail fragment tagged with request code 1;
            // TrialCouponRemoveDialogLambda uses 3 for its own confirmation.
            setTargetFragment(fragment, 1)
        }.build().showIn(fragment.parentFragmentManager)
    }
}
