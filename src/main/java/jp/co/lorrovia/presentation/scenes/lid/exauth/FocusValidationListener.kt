/*
 * Runs one of the security item's validators when its field loses focus. The validator is chosen
 * by fieldIndex.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.view.View
import jp.co.lorrovia.databinding.ExAuthBinding2

class FocusValidationListener(
    private val owner: RegisterFormSecurityInfoBindableItem,
    private val viewBinding: ExAuthBinding2,
    private val fieldIndex: Int,
) : View.OnFocusChangeListener {
    // Validates the field identified by fieldIndex when it loses focus
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // 0 validates the password, 1 validates the retype, and any other index validates the
        // captcha. Gaining focus does nothing. forValidation is false, so the model's isValid()
        // checks are used rather than the empty-tolerant ones.
        when (fieldIndex) {
            0 -> if (!hasFocus) {
                owner.validatePassword(viewBinding, false)
            }
            1 -> if (!hasFocus) {
                owner.validatePasswordRetype(viewBinding, false)
            }
            else -> if (!hasFocus) {
                owner.validateCaptcha(viewBinding, false)
            }
        }
    }
}
