/*
 * Enables the submit button only when no error is reported and the fragment's own form check
 * passes.
 */
package jp.co.lorrovia.presentation.scenes.lid

internal class RegisterFormSubmitEnabler(private val fragment: RegisterFormFragment) : (Boolean) -> Unit{

    override fun invoke(isError: Boolean) {
        // For example, if isError is false but isFormValid returns false, the button stays
        // disabled.
        fragment.binding.submitButton.isEnabled = !isError && fragment.isFormValid()
    }
}
