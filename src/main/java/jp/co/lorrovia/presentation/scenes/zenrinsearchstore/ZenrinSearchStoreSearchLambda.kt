package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import app.result.StoreState
import kotlinx.coroutines.CoroutineScope

internal class ZenrinSearchStoreSearchLambda(private val viewModel: ZenrinSearchStoreViewModel, private val request: StoreState) :
    suspend (CoroutineScope) -> Unit {

    
    override suspend fun invoke(scope: CoroutineScope) {
        // Any throwable from the request, cancellation included, goes to mutableError instead of
        // propagating.
        runCatching {
            viewModel.model.requestEventDetail(request)
        }.onSuccess {
            viewModel.mutableSearchUrl.value = it
        }.onFailure {
            viewModel.mutableError.value = it
        }
    }
}
