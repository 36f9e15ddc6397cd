package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.AccountType
import jp.co.lorrovia.utils.Event

suspend fun checkAccount(viewModel: PrivacyStatementViewModel) {
    // Loading is cleared after both success and failure, since runCatching keeps the failure from
    // propagating.
    viewModel.loading.value = true
    runCatching {
        viewModel.registerModel.getMessage(AccountType.D_ACCOUNT)
    }.onSuccess {
        viewModel.errorMessage.value = it
    }.onFailure {
        viewModel.exception.value = Event(it as Exception)
    }
    viewModel.loading.value = false
}
