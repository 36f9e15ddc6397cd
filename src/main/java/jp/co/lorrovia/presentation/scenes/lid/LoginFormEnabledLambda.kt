package jp.co.lorrovia.presentation.scenes.lid

class LoginFormEnabledLambda(private val fragment: LoginFormFragment) : Function1<Boolean, Unit> {
    /**
     * This is inverted: true disables the id, member number and password fields, on both the
     * layout and its edit text.
     */
    override fun invoke(isEnabled: Boolean) {
        with(fragment.binding) {
            txtPassword.textInputEditText.setEnabled(!isEnabled)
            txtPassword.isEnabled = !isEnabled
            txtMemberNumber.textInputEditText.setEnabled(!isEnabled)
            txtMemberNumber.isEnabled = !isEnabled
            txtId.textInputEditText.setEnabled(!isEnabled)
            txtId.isEnabled = !isEnabled
        }
    }
}
