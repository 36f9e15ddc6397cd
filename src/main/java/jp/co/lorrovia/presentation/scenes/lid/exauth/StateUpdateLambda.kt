/*
 * Copies the current form data with the new address and passes it to setFormData, and a null
 * formData value is skipped.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.Address

class StateUpdateLambda(private val viewModel: RegisterFormWithExternalAuthViewModel) : Function1<Address, Unit> {

    override fun invoke(address: Address) {
        viewModel.formData.value?.let {
            viewModel.setFormData(it.copy(address = address))
        }
    }
}
