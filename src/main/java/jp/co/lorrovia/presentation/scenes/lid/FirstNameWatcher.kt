/*
 * Watches a first-name input for a RegisterFormFragment: after each edit it wraps the field's text
 * in FirstName, clears an error on the fragment's binding once TextValidator.isValidName accepts
 * it, then has the fragment recompute its submit state.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import jp.co.lorrovia.domain.scenes.lid.entity.value.FirstName
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator

class FirstNameWatcher(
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
            val strFirstName = FirstName(editText.editableText)
            // Clears the error once the input is valid
            if (TextValidator.isValidName(strFirstName.firstName)) {
                binding.phoneField.error = ""
            }

            // Runs after every edit, valid or not, so the submit state also follows text that has
            // just become invalid.
            updateSubmitState()
        }
    }

}
