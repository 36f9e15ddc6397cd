/*
 * Handles any Exception by showing the fragment's unknown-error dialog, whatever the exception's
 * type.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

internal class DismissOnErrorHandler(private val fragment: RegisterFormWithExternalAuthFragment) :
    (Exception) -> Unit {
    override fun invoke(e: Exception) {
        fragment.showUnknownErrorDialog()
    }
}
