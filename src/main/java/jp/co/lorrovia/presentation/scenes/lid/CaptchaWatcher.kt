/*
 * After each edit, wraps the captcha input's text in a Captcha value, clears the fragment's
 * firstNameKanaField error when that value is valid, and then recomputes the submit state.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha

class CaptchaWatcher(private val fragment: RegisterFormFragment, private val captchaInput: TextInputEditText) : TextWatcher {

    override fun beforeTextChanged(source: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(source: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(edit: Editable?) {
        // The captcha text is read from the input passed in at construction.
        val captcha = Captcha(captchaInput.editableText)
        if (captcha.isValid()) {
            fragment.binding.firstNameKanaField.error = ""
        }
        // This runs whether or not the captcha is valid, so the submit button tracks the current
        // text.
        fragment.updateSubmitState()
    }
}
