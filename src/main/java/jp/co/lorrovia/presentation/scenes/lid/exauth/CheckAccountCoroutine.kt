package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.AccountType
import jp.co.lorrovia.utils.Event2

suspend fun checkAccount(viewModel: PrivacyStatementViewModel) {
    // Loading is cleared after both success and failure, since runCatching keeps the failure from
    // propagating.
    viewModel.loadingData.value = true
    runCatching {
        viewModel.registerModel.getMessage(AccountType.D_ACCOUNT)
    }.onSuccess {
        viewModel.errorMessageData.value = it
    }.onFailure {
        viewModel.exceptionData.value = Event2(it as Exception)
    }
    viewModel.loadingData.value = false
}
