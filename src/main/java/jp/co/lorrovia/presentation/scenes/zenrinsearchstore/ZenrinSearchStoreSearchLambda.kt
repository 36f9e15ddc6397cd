package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import app.result.StoreState

internal class ZenrinSearchStoreSearchLambda(private val viewModel: ZenrinSearchStoreViewModel, private val request: StoreState) {

    
    suspend fun invoke() {
        // Any throwable from the request, cancellation included, goes to mutableError instead of
        // propagating.
        runCatching {
            viewModel.repository.requestEventDetail(request)
        }.onSuccess {
            viewModel.mutableSearchUrl.value = it
        }.onFailure {
            viewModel.mutableError.value = it
        }
    }
}
