package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.confirmPayment(viewModel: SelfPayShoppingViewModel) {
    // runCatching also catches CancellationException, which is then posted as an error.
    runCatching {
        viewModel.repository.confirmPayment()
    }.map {
        viewModel.flagLiveData.value = Event2(true)
    }.onFailure {
        viewModel.errorLiveData.value = Event2(it as Exception)
    }
}
