/*
 * Copies each edit of the retype field into the owner's security-info model as a Password and
 * notifies the owner with the raw text. It clears the third field's error once the stored value
 * passes validation.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.Editable
import android.text.TextWatcher
import jp.co.lorrovia.databinding.ExAuthBinding2
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password

class PasswordRetypeTextWatcher(
    val owner: RegisterFormSecurityInfoBindableItem,
    val binding: ExAuthBinding2
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // The model is written before the callback, so the callback sees the new value if it reads
        // the model.
        owner.securityInfoUiModel.passwordRetype = Password(editable.toString())
        owner.onPasswordRetypeTextChanged(editable.toString())
        if (owner.securityInfoUiModel.passwordRetype.isValid()) {
            binding.thirdField.error = ""
        }
    }
}
