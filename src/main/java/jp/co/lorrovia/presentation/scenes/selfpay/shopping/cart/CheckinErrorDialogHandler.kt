/*
 * Shows a check-in error dialog that takes its message from the server error body and offers a
 * single OK button.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import app.dialog2.TextDialogFragment
import app.error.ErrorBodyException
import jp.co.lorrovia.android.R

internal class CheckinErrorDialogHandler(
    private val fragment: SelfPayCartFragment
) : (ErrorBodyException) -> Unit {
    override fun invoke(throwable: ErrorBodyException) {
        TextDialogFragment.Builder().apply {
            setTitleRes(R.string.selfpay_dialog_title_checkin_error)
            // A null error message gives an empty message instead of failing.
            setMessage(throwable.errorBody.errorMessage ?: "")
            setPositiveButtonRes(R.string.dialog_btn_ok)
            // Request code 1 ties the dialog's result back to the cart fragment, and the dialog
            // cannot be dismissed without pressing the button.
            setTargetFragment(fragment, 1)
            cancelable = false
        }.build().showIn(fragment.parentFragmentManager)
    }
}
