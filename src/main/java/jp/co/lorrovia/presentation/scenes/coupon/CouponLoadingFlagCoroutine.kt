/*
 * Fetches the TorteBex value from memberCardSettingModel and publishes it wrapped in an Event,
 * raising a loading flag around the call.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.utils.Event

import kotlinx.coroutines.CoroutineScope

internal class CouponLoadingFlagCoroutine(private val viewModel: CouponViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel._isLoading.value = true
            viewModel.torteBexEvent.value = Event(viewModel.memberCardSettingModel.fetchTorteBex())
        } catch (e: Exception) {
            // Failures go out through the error event instead of propagating to the caller.
            viewModel._errorEvent.value = Event(e)
        } finally {
            // Runs on success and failure alike, so the loading flag never stays true after the
            // fetch.
            viewModel._isLoading.value = false
        }
    }
}
