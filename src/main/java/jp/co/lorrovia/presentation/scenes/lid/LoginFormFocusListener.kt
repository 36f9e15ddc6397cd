/*
 * Validates one login field when it loses focus and shows the result on the field. The type picks
 * the field: 0 wraps the text as a MailAddress, 1 as a Password, and any other value as a Captcha.
 * Each value goes to the matching view model validator. The field then gets an empty error string
 * when the value is valid, or the matching localized message when it is not.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.view.View

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.evtevan.jetpack.ui.textfields.LDITextField

class LoginFormFocusListener(
    private val fragment: LoginFormFragment,
    private val inputEditText: LDITextField,
    private val type: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // Gaining focus does nothing here; validation runs only when focus is lost.
                if (!hasFocus) {
                    // The text is read at the moment focus is lost, so an empty field is validated
                    // as an empty value.
                    val email = MailAddress(inputEditText.textInputEditText.editableText.toString())
                    inputEditText.setError(
                        if (fragment.viewModel.validateEmail(email)) "" else {
                            fragment.getString(R.string.login_email_invalid)
                        }
                    )
                }
            }
            1 -> {
                if (!hasFocus) {
                    val password = Password(inputEditText.textInputEditText.editableText.toString())
                    inputEditText.setError(
                        if (fragment.viewModel.validatePassword(password)) "" else {
                            fragment.getString(R.string.login_password_invalid)
                        }
                    )
                }
            }
            else -> {
                if (!hasFocus) {
                    val captcha = Captcha(inputEditText.textInputEditText.editableText.toString())
                    inputEditText.setError(
                        if (fragment.viewModel.validateCaptcha(captcha)) "" else {
                            fragment.getString(R.string.login_captcha_invalid)
                        }
                    )
                }
            }
        }
    }
}
