/*
 * Passes a boolean flag unchanged to the form's setCaptchaError method.
 */
package jp.co.lorrovia.presentation.scenes.lid

class RegisterFormFlagLambdaS(private val fragment: RegisterFormFragment) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        fragment.setCaptchaError(flag)
    }
}
