/*
 * Sets the password, member number and ID fields, both each field and its inner edit text, to the
 * opposite of the flag received.
 */
package jp.co.lorrovia.presentation.scenes.lid

class LoginFormEnabledLambda(private val fragment: LoginFormFragment) : Function1<Boolean, Unit> {
    override fun invoke(isEnabled: Boolean) {
        with(fragment.binding) {
            // A true argument disables these inputs, and false enables them again.
            passwordField.textInputEditText.setEnabled(!isEnabled)
            passwordField.isEnabled = !isEnabled
            memberNumberField.textInputEditText.setEnabled(!isEnabled)
            memberNumberField.isEnabled = !isEnabled
            idField.textInputEditText.setEnabled(!isEnabled)
            idField.isEnabled = !isEnabled
        }
    }
}
