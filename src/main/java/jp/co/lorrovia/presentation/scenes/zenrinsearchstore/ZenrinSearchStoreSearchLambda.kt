/*
 * Runs one store request as a suspend lambda: the result of requestEventDetail is written to
 * mutableSearchUrl and a failure to mutableError. The scope argument is not used.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import app.result.StoreState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

internal class ZenrinSearchStoreSearchLambda(private val viewModel: ZenrinSearchStoreViewModel, private val request: StoreState) :
    suspend (CoroutineScope) -> Unit {

    
    override suspend fun invoke(scope: CoroutineScope) {
        // Any throwable from the request, except cancellation, goes to mutableError instead of
        // propagating.
        runCatching {
            viewModel.model.requestEventDetail(request)
        }.onSuccess {
            viewModel.mutableSearchUrl.value = it
        }.onFailure {
            // Rethrowing cancellation lets the coroutine stop, rather than reporting a cancelled
            // job as an error.
            if (it is CancellationException) throw it
            viewModel.mutableError.value = it
        }
    }
}
