package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.confirmPayment(viewModel: SelfPayShoppingViewModel) {
    // runCatching also catches CancellationException, which is rethrown rather than posted as an
    // error.
    runCatching {
        viewModel.repository.confirmPayment()
    }.map {
        viewModel.flagLiveData.value = Event2(true)
    }.onFailure {
        if (it is CancellationException) throw it
        viewModel.errorLiveData.value = Event2(it as Exception)
    }
}
