/*
 * Mirrors each edit of the captcha input into the owning item's security-info model and notifies
 * the item, clearing the first field's error once the stored value is valid.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.Editable
import android.text.TextWatcher
import jp.co.lorrovia.databinding.ExAuthBinding2
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha

class CaptchaTextWatcher(
    val owner: RegisterFormSecurityInfoBindableItem,
    val binding: ExAuthBinding2
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        owner.securityInfoUiModel.captchaText = Captcha(editable.toString())
        owner.onCaptchaTextChanged(editable.toString())
        // Invalid text never sets an error here; it only leaves any earlier error in place.
        if (owner.securityInfoUiModel.captchaText.isValid()) {
            binding.firstField.error = ""
        }
    }
}
