/*
 * Runs a keyword store search on the main dispatcher and publishes its state through LiveData for
 * the result screen. Each search resets loading, the empty flag and the list at once, then fills
 * them when the repository call returns or fails.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.belvetix.repository.StampRepository
import app.location.ShopInfo
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class KeywordSearchViewModel @Inject internal constructor(
    private val model: StampRepository
) : ViewModel(), CoroutineScope {

    /**
     * Parent job of every coroutine started by launch here; cancelling it in onCleared stops
     * searches still in flight.
     */
    private val coroutineScope = Job()

    val loading = MutableLiveData<Boolean>()
    val errors = MutableLiveData<Event2<Exception>>()

    val results = MutableLiveData<List<ShopInfo>>()
    val noResults = MutableLiveData<Boolean>()

    /**
     * Each call starts a new coroutine and cancels no earlier one, so results come from whichever
     * search finishes last.
     */
    fun search(keyword: String) {
        loading.value = true
        noResults.value = false
        results.value = emptyList()
        launch {
            try {
                val result = model.searchItems(keyword)
                loading.value = false
                results.value = result
                // Both a null and an empty result mark the search as having no results.
                noResults.value = result.isNullOrEmpty()
            } catch (e: Exception) {
                loading.value = false
                noResults.value = true
                errors.value = Event2(e)
            }
        }
    }

    /**
     * The main dispatcher keeps the value assignments to the LiveData fields on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineScope

    override fun onCleared() {
        super.onCleared()
        coroutineScope.cancel()
    }

}
