/*
 * A view model that is its own coroutine scope on the main dispatcher and exposes
 * RequestReviewModel. Coroutines launched from it are cancelled together when the view model is
 * cleared.
 */
package jp.co.lorrovia.presentation.scenes.requestreview.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import review.RequestReviewModel

/**
 * レビュー依頼用の[ViewModel]
 *
 * @property model [RequestReviewModel]
 */
@HiltViewModel
class RequestReviewViewModel @javax.inject.Inject constructor(
    val model: RequestReviewModel
) : ViewModel(), CoroutineScope {

    /**
     * This is a getter, so scope is read on each access rather than during construction, where it
     * would still be uninitialised.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    private val scope = Job()

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared Job cancels every coroutine launched through this scope.
        scope.cancel()
    }

}
