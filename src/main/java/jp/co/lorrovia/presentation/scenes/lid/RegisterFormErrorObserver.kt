/*
 * Passes each form error flag it receives to the register form fragment unchanged.
 */
package jp.co.lorrovia.presentation.scenes.lid

internal class RegisterFormErrorObserver(private val fragment: RegisterFormFragment) : (Boolean) -> Unit {
    
    override fun invoke(isError: Boolean) {
        fragment.setFormError(isError)
    }
}
