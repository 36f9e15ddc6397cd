/*
 * Loads a coupon off the main thread and reports the result through the view model's LiveData
 * fields. loadBelraRix sets loadingState, runs applyCoupon on the IO dispatcher, then sets
 * completed or errors; BelraRixLoadCoroutine wraps that call as a suspend lambda.
 */
package jp.co.lorrovia.presentation.scenes.belrarix

import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBelraRix(viewModel: BelraRixLoadingViewModel, coupon: BelraRix.EventType) {
    viewModel.loadingState.value = true
    runCatching {
        withContext(Dispatchers.IO) {
            viewModel.belraRixModel.applyCoupon(coupon)
        }
    }.onSuccess {
        viewModel.completed.value = it
    }.onFailure {
        viewModel.errors.value = Event(it as Exception)
    }
    // Runs after either branch, because runCatching keeps a failure from skipping it.
    viewModel.loadingState.value = false
}

/**
 * The launch block that loads the event coupon of [eventType] through [loadBelraRix].
 */
internal class BelraRixLoadCoroutine(
    private val viewModel: BelraRixLoadingViewModel,
    private val eventType: BelraRix.EventType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadBelraRix(viewModel, eventType)
    }
}
