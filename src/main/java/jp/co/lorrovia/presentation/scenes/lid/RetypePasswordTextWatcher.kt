/*
 * Watches the retype-password field of RegisterFormFragment. It hides the retype error once the
 * typed text is a valid Password and refreshes the submit state after every edit.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password

class RetypePasswordTextWatcher(
    val fragment: RegisterFormFragment,
    val editText: TextInputEditText
) : TextWatcher {

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) = Unit

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(text: Editable?) {
        val model = fragment.viewModel
        val password = Password(editText.editableText)
        if (password.isValid()) {
            // Both flags are false, so the retype error is hidden. An invalid value leaves
            // whatever error was already showing.
            fragment.showPasswordRetypeError(false, false)
        }
        fragment.updateSubmitState()
    }
}
