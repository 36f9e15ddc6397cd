/*
 * Watches the password field of RegisterFormFragment and, after each edit, re-validates the text
 * and refreshes the fragment's submit state.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password

class PasswordTextWatcher(val fragment: RegisterFormFragment, val editText: TextInputEditText) : TextWatcher {

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) = Unit

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * The text is read from editText, not from the callback argument. A valid password clears an
     * error, an invalid one leaves existing errors as they are, and updateSubmitState runs in both
     * cases.
     */
    override fun afterTextChanged(text: Editable?) {
        val model = fragment.viewModel
        val password = Password(editText.editableText)
        if (password.isValid()) {
            fragment.binding.postalCodeField.setError("")
        }
        fragment.updateSubmitState()
    }
}
