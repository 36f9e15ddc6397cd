/*
 * Handles an exception raised in the registration fragment. A WrappedException opens a message
 * dialog built from the network-error title and message strings, with a SigninRegister click
 * listener made from true and the fragment. Any other exception goes to handleException.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import app.error.WrappedException
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.NavigationDialogClickListener

/**
 * ネットワークエラーのラムダ
 */
internal class NetworkErrorMessageHandler(private val fragment: RegisterFormWithExternalAuthFragment) :
    (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        when (p1) {
            is WrappedException -> {
                val title = fragment.getString(R.string.dialog_network_error_title)
                val message = fragment.getString(R.string.dialog_network_error_message)
                fragment.showMessageDialog(title, message, NavigationDialogClickListener.SigninRegister(true, fragment))
            }
            else -> fragment.handleException(p1)
        }
    }
}
