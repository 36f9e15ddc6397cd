/*
 * Watches a last-name input for a RegisterFormFragment: after each edit it wraps the field's text
 * in LastName, clears an error on the fragment's binding once TextValidator.isValidName accepts
 * it, then has the fragment recompute its submit state.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import jp.co.lorrovia.domain.scenes.lid.entity.value.LastName
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator

class LastNameWatcher(
    private val fragment: RegisterFormFragment,
    private val editText: TextInputEditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // ignored
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // ignored
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.apply {
            // Reads the watched field directly rather than the s parameter.
            val strLastName = LastName(editText.editableText)
            // Clears the error once the input is valid
            if (TextValidator.isValidName(strLastName.lastName)) {
                binding.emailField.error = ""
            }

            // Called whether or not the name passed, so an edit that breaks the name also updates
            // the submit state.
            updateSubmitState()
        }
    }
}
