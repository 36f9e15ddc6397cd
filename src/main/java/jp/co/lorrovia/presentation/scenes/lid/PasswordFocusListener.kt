/*
 * Validates password input when a registration password field loses focus and shows the errors on
 * the fragment. One class serves both fields: mode 0 is attached to the password field and any
 * other mode to the confirmation field. In both modes firstEditText supplies the password whose
 * validity is checked and secondEditText the retyped value.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password

class PasswordFocusListener(
    private val firstEditText: TextInputEditText,
    private val fragment: RegisterFormFragment,
    private val secondEditText: TextInputEditText,
    private val mode: Int // 0 for password, anything else for passwordConfirm
) : View.OnFocusChangeListener {
    
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Nothing runs on gaining focus; checks happen only when the user leaves the field.
        if (!hasFocus) {
            val password = Password(firstEditText.editableText)
            val isPasswordInvalid = !password.isValid()
            
            when (mode) {
                0 -> { // password field
                    // Show/hide password error
                    val errorMessage = if (isPasswordInvalid) {
                        fragment.getString(R.string.login_password_invalid)
                    } else {
                        ""
                    }
                    // An empty string clears the shown error.
                    fragment.binding.postalCodeField.error = errorMessage
                    
                    // Check password match if it's valid
                    if (!isPasswordInvalid && 
                        firstEditText.editableText.isNotEmpty() && 
                        secondEditText.editableText.isNotEmpty()) {
                        // The match check runs only when the password is valid and both fields
                        // hold text, so an empty confirmation is never reported as a mismatch.
                        val confirmPassword = Password(secondEditText.editableText)
                        fragment.showPasswordRetypeError(
                            !RegisterViewModel.arePasswordsMatching(confirmPassword, password),
                            true
                        )
                    }
                }
                else -> { // password confirm field
                    // Show/hide password confirm error
                    fragment.showPasswordRetypeError(isPasswordInvalid, false)
                    
                    // Check password match if it's valid
                    if (!isPasswordInvalid && 
                        secondEditText.editableText.isNotEmpty() && 
                        firstEditText.editableText.isNotEmpty()) {
                        // This repeats the mode 0 match check, so leaving either field with both
                        // filled re-evaluates the mismatch error.
                        val confirmPassword = Password(secondEditText.editableText)
                        fragment.showPasswordRetypeError(
                            !RegisterViewModel.arePasswordsMatching(confirmPassword, password),
                            true
                        )
                    }
                }
            }
        }
    }
}
