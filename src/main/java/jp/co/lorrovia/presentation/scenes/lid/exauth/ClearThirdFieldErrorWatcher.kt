/*
 * Reacts to edits of the mail address field. Each edit is wrapped in a MailAddress and passed to
 * onMailAddressTextChanged, and a valid address clears the error on textFieldEighth.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.Editable
import android.text.TextWatcher
import jp.co.lorrovia.databinding.RegistrationFormBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress

class ClearThirdFieldErrorWatcher(
    val viewModel: RegisterFormPersonalInfoBindableItem
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val mailAddress = MailAddress(mailAddress = s.toString())
        // The item gets the value before validation, so its state follows every keystroke.
        viewModel.onMailAddressTextChanged(mailAddress)
        // 入力値が有効ならエラーメッセージをクリアする
        if (mailAddress.isValid()) {
            // A missing view holder makes the cast null, so no error is cleared. An invalid
            // address keeps the current error.
            with(viewModel.viewHolder?.binding as RegistrationFormBinding?) {
                this?.textFieldEighth?.error = ""
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
