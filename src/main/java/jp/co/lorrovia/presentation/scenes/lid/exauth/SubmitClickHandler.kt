/*
 * Click handler that moves focus onto the clicked button, then calls the presenter's
 * onSearchAddressClick only when the tenth field holds a valid PostalCode.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.databinding.RegistrationFormBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.PostalCode
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner

internal class SubmitClickHandler(
    val binding: RegistrationFormBinding,
    val presenter: RegisterFormPersonalInfoBindableItem
) : (LDIButtonLiner) -> Unit {
    override fun invoke(view: LDIButtonLiner) {
        view.apply {
            // Touch-mode focusability is switched on just for requestFocus, which pulls focus off
            // any edited field.
            isFocusableInTouchMode = true
            requestFocus()
            isFocusableInTouchMode = false
        }
        val postalCode = PostalCode(binding.textFieldTenth.textInputEditText.text.toString())
        if (postalCode.isValid()) {
            presenter.onSearchAddressClick()
        }
    }
}
