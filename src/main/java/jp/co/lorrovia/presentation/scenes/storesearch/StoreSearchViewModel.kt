/*
 * Holds activity-scoped store search state and turns a search request into events. search
 * publishes a move-map event, records detailed conditions and marks a search as pending;
 * MapStateObserver consumes that flag on the next map state. Coroutines launched through it run on
 * Main and are cancelled when the view model is cleared.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.belvetix.repository.StampRepository
import store.search.StoreSearchConditions
import app.location.ShopInfo

@HiltViewModel
class StoreSearchViewModel @Inject constructor(
    val model: StampRepository
) : ViewModel(), CoroutineScope {

    /**
     * Parent job of every coroutine launched on this scope; cancelling it in onCleared stops
     * unfinished store loads.
     */
    private val scope = Job()

    /* Events */

    val errorEvent = MutableLiveData<Event<Exception>>()
    val storeListEvent = MutableLiveData<Event<List<ShopInfo>>>()
    val moveMapEvent = MutableLiveData<Event<StoreSearchConditions>>()

    /* Status */

    val displayName: LiveData<String> = Transformations.map(moveMapEvent) { it.content.getDisplayName() }
    var needsLocation = true
    var searchPending = false

    /** 最後に行った詳細検索の条件 */
    var lastSearchConditions: StoreSearchConditions? = null

    /* Actions */

    fun search(searchConditions: StoreSearchConditions) {
        // Sets value directly, so search must be called on the main thread.
        moveMapEvent.value = Event(searchConditions)
        if (searchConditions.isDetailSearch()) {
            lastSearchConditions = searchConditions
        }
        searchPending = true
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
