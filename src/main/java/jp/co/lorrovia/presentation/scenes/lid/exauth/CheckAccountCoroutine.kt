package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.AccountType
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.cancellation.CancellationException

suspend fun checkAccount(viewModel: PrivacyStatementViewModel) {
    // Loading is cleared after both success and failure, since runCatching keeps an ordinary failure
    // from propagating.
    viewModel.loading.value = true
    runCatching {
        viewModel.registerModel.getMessage(AccountType.D_ACCOUNT)
    }.onSuccess {
        viewModel.errorMessage.value = it
    }.onFailure {
        if (it is CancellationException) throw it
        viewModel.exception.value = Event(it as? Exception ?: throw it)
    }
    viewModel.loading.value = false
}
