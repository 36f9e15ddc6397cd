/*
 * Writes the given PhoneNumber into the form data's phoneNumber field through setFormData. It does
 * nothing while the view model holds no form data.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber

internal class SetPostalCodeLambda(
    private val viewModel: RegisterFormWithExternalAuthViewModel
) : (PhoneNumber) -> Unit {
    override fun invoke(phoneNumber: PhoneNumber) {
        viewModel.formData.value?.let { formData ->
            viewModel.setFormData(
                data = formData.copy(
                    phoneNumber = phoneNumber
                )
            )
        }
    }
}
