/*
 * Shows a non-cancelable error dialog with the coupon-clipping-used message in the detail
 * fragment's parent fragment manager when invoked.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

/**
 * アプリクーポン詳細画面 エラーダイアログ処理
 */
internal class AppCouponErrorDialogLambda(
    private val fragment: AppCouponDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        TextDialogFragment.Builder().apply {
            setTitleRes(R.string.dialog_title_error)
            setMessageRes(R.string.coupon_clipping_used_message)
            // The dialog cannot be dismissed by back press or an outside tap.
            cancelable = false
        }.build().showIn(fragment.parentFragmentManager)
    }
}
