/*
 * Re-checks the phone number field of a RegisterFormFragment on each edit and keeps the submit
 * state in step with it.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator

class PhoneNumberTextWatcher(
    val fragment: RegisterFormFragment,
    val editText: TextInputEditText
) : TextWatcher {

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) = Unit

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(text: Editable?) {
        val model = fragment.viewModel
        val phoneNumber = PhoneNumber(editText.editableText)
        // Only a purely numeric number clears the phone error. Non-numeric text does not set an
        // error here, so an error already shown stays until the text becomes numeric.
        if (TextValidator.isNumeric(phoneNumber.number)) {
            fragment.setPhoneNumberError(false)
        }
        fragment.updateSubmitState()
    }
}
