/*
 * Reacts to edits of the address text field. Each edit is wrapped in an Address and passed to
 * onBuildingTextChanged, and a valid address clears the error on textFieldFifth.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.Editable
import android.text.TextWatcher
import jp.co.lorrovia.databinding.RegistrationFormBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.Address

class ClearFirstFieldErrorWatcher(
    val viewModel: RegisterFormPersonalInfoBindableItem
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val address = Address(address = s.toString())
        viewModel.onBuildingTextChanged(address)
        // 入力値が有効ならエラーメッセージをクリアする
        if (address.isValid()) {
            // With no view holder the cast gives null and clearing is skipped. Invalid input
            // clears nothing, so any error already shown stays.
            with(viewModel.viewHolder?.binding as RegistrationFormBinding?) {
                this?.textFieldFifth?.error = ""
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
