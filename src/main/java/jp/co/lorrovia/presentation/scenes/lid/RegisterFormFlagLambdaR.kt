/*
 * Passes a boolean flag unchanged to the registration form's setPasswordError method.
 */
package jp.co.lorrovia.presentation.scenes.lid

class RegisterFormFlagLambdaR(private val fragment: RegisterFormFragment) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        fragment.setPasswordError(flag)
    }
}
