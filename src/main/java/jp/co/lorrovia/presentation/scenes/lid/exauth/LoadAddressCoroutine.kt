/*
 * Looks up an address by postal code through the view model's repository and merges it into the
 * current form data, then refreshes the UI state; a failure is posted as an address error event
 * instead.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.Address
import jp.co.lorrovia.domain.scenes.lid.entity.value.Prefecture
import jp.co.lorrovia.utils.Event2

internal suspend fun generateAddress(viewModel: RegisterFormWithExternalAuthViewModel, postalCode: String) {
    runCatching {
        viewModel.repository.fetchItem(postalCode)
    }.onSuccess {
        viewModel._formData.value?.run {
            // Reverse lookup of the prefecture code by its name, 0 when not found
            val prefecture = if (it.prefecture.isNotEmpty()) Prefecture(Prefecture.prefectureMap.keys.firstOrNull { code -> Prefecture.prefectureMap[code] == it.prefecture } ?: 0) else prefecture
            // Empty lookup fields keep the existing prefecture or address instead of blanking
            // them, and nothing changes while the form data is null.
            val address = if (it.address.isNotEmpty()) Address(it.address) else address
            viewModel.updateFormData(copy(prefecture = prefecture, address = address))
            viewModel.uiState.value = viewModel.uiState()
        }
    }.onFailure {
        viewModel.addressErrorEvent.value = Event2(it as Exception)
    }
}
