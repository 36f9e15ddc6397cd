/*
 * Reacts to edits of the phone number field. Each edit is wrapped in a PhoneNumber and passed to
 * onPhoneNumberTextChanged, and a valid number clears the error on textFieldNinth.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.Editable
import android.text.TextWatcher
import jp.co.lorrovia.databinding.RegistrationFormBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber

class ClearFourthFieldErrorWatcher(
    val viewModel: RegisterFormPersonalInfoBindableItem
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null Editable turns into the text "null" here, because Kotlin's toString on a nullable
        // receiver returns that string.
        val phoneNumber = PhoneNumber(number = s.toString())
        viewModel.onPhoneNumberTextChanged(phoneNumber)
        // 入力値が有効ならエラーメッセージをクリアする
        if (phoneNumber.isValid()) {
            // With no view holder the cast gives null and nothing is cleared. An invalid number
            // leaves an existing error in place.
            with(viewModel.viewHolder?.binding as RegistrationFormBinding?) {
                this?.textFieldNinth?.error = ""
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
