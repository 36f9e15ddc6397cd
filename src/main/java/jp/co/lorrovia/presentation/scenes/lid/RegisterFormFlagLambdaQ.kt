/*
 * Passes a boolean flag unchanged to the registration form's setBirthdayError method.
 */
package jp.co.lorrovia.presentation.scenes.lid

class RegisterFormFlagLambdaQ(private val fragment: RegisterFormFragment) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        fragment.setBirthdayError(flag)
    }
}
