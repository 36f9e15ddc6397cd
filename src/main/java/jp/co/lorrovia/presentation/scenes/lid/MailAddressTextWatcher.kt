/*
 * After each edit, wraps the mail address input in MailAddress and clears the fragment's
 * emailConfirmField error once the address is valid, then asks the fragment to refresh the submit
 * state.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress

class MailAddressTextWatcher(
    private val fragment: RegisterFormFragment,
    private val mailAddressInput: TextInputEditText,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        val viewModel = fragment.viewModel
        val mailAddress = MailAddress(mailAddressInput.editableText)
        // Clear the error once the entered address is valid
        if (mailAddress.isValid()) {
            fragment.binding.emailConfirmField.error = ""
        }
        // Runs on every edit, valid or not.
        fragment.updateSubmitState()
    }
}
