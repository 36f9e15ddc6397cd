/*
 * Routes an exception raised in the registration fragment. A WrappedException opens a
 * network-error text dialog that cannot be cancelled, has one OK button and targets the fragment.
 * Any other exception goes to the fragment's handleException.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import app.dialog2.TextDialogFragment
import app.error.WrappedException
import jp.co.lorrovia.android.R

internal class ExceptionDialogHandler(private val fragment: RegisterFormWithExternalAuthFragment) :
    (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        when (p1) {
            is WrappedException -> {
                TextDialogFragment.TextDialogBuilder().apply {
                    setTitleRes(R.string.register_form_with_external_auth_dialog_network_error_title)
                    setMessageRes(R.string.register_form_with_external_auth_dialog_network_error_message)
                    isCancelable = false
                    setPositiveButtonRes(R.string.dialog_btn_ok)
                    // The dialog is tied back to this fragment with request code 2 and is shown in
                    // its parentFragmentManager.
                    targetFragment = fragment
                    targetRequestCode = 2
                }.build().showIn(fragment.parentFragmentManager)
            }
            else -> fragment.handleException(p1)
        }
    }
}
