package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.utils.Event2

import kotlinx.coroutines.CoroutineScope

internal class CouponLoadingFlagCoroutine(private val viewModel: CouponViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel.isLoading.value = true
            viewModel.torteBexEvent.value = Event2(viewModel.membershipCardRepository.fetchTorteBex())
        } catch (e: Exception) {
            // Fetch errors are surfaced as an error event instead of propagating.
            viewModel.errorEvent.value = Event2(e)
        } finally {
            // Runs on both paths, so loading is cleared after success or failure.
            viewModel.isLoading.value = false
        }
    }
}
