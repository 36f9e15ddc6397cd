/*
 * Keeps the verification button's enabled state in step with an observed flag and the PIN field's
 * current text.
 */
package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.domain.scenes.lid.entity.value.Pin
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator

internal class PinStateObserver(
    private val fragment: RegisterTwoStepVerificationFragment
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        val isValidPin = TextValidator.isValidPin(Pin(fragment.binding.inputField.textInputEditText.editableText).pin)

        // Enabled only when the flag is false and the PIN is valid; for example a true flag
        // disables it even for a valid PIN.
        fragment.binding.button.isEnabled = !isEnabled && isValidPin
    }
}
