/*
 * Watches the birthday month input and, after each edit, clears the fragment's month error when
 * the text is numeric, then asks the fragment to update the submit state.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator

class BirthdayMonthWatcher(private val fragment: RegisterFormFragment, private val birthdayMonthInput: TextInputEditText) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(edit: Editable?) {
        // The month is taken from the watched input's editable text, not from the edit argument.
        val birthday = Date2.Month(birthdayMonthInput.editableText)
        // When the text is not numeric, nothing is set and any earlier error stays shown.
        if (TextValidator.isNumeric(birthday.value)) {
            fragment.setBirthdayMonthError(false)
        }
        // This is reached whatever the validation outcome, so the submit button follows every
        // edit.
        fragment.updateSubmitState()
    }
}
