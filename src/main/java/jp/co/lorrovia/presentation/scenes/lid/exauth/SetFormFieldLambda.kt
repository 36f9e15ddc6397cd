/*
 * Replaces the building field of the current form data with the given Address through setFormData.
 * Nothing happens while formData holds no value.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.Address

class SetFormFieldLambda(private val viewModel: RegisterFormWithExternalAuthViewModel
    ) : Function1<Address, Unit> {

    override fun invoke(address: Address) {
        viewModel.formData.value?.let {
            viewModel.setFormData(
                it.copy(
                    building = address
                )
            )
        }
    }
}
