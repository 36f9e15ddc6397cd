/*
 * Holds the store search screen's observable state and runs event lookups on the main thread. Web
 * callbacks write UI models either through setUiState or directly into mutableUiModel.
 * fetchEventInfoForVelraLix resolves a scheme URL through EventApi and publishes the result on
 * storeInfo. Every coroutine belongs to one SupervisorJob, which is cancelled in onCleared.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import event.api.EventApi
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltViewModel
class ZenrinSearchStoreViewModel @Inject constructor(
    internal val model: EventApi,
) : ViewModel(), CoroutineScope {

    /**
     * As a supervisor parent, one failed lookup does not cancel its sibling launches, while
     * cancelling this job stops all of them.
     */
    private val job = SupervisorJob()

    internal val mutableSearchUrl: MutableLiveData<String> = MutableLiveData()
    val searchUrl: LiveData<String> = mutableSearchUrl

    internal val mutableError: MutableLiveData<Throwable> = MutableLiveData()
    val error: LiveData<Throwable> = mutableError

    private val mutableStoreInfo: MutableLiveData<StoreInfo?> = MutableLiveData()
    val storeInfo: LiveData<StoreInfo?> = mutableStoreInfo

    /**
     * Starts with the default model (grey buttons, no progress bar, visible web view), so
     * observers get a value before any page loads.
     */
    internal val mutableUiModel: MutableLiveData<ZenrinSearchStoreUiModel> = MutableLiveData(ZenrinSearchStoreUiModel())
    val uiModel: LiveData<ZenrinSearchStoreUiModel> = mutableUiModel

    /**
     * The Main dispatcher lets launched blocks assign LiveData values directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun fetchEventInfoForVelraLix(url: String) {
        launch {
            // only a resolved store is published
            (model.fetchEventInfo(url) as? StoreInfo)?.let { mutableStoreInfo.value = it }
        }
    }

    /**
     * hasError takes priority: when it is true, canGoBack and canGoForward are ignored and the
     * error model is set. Otherwise loading is always shown as finished.
     */
    internal fun setUiState(hasError: Boolean, canGoBack: Boolean, canGoForward: Boolean) {
        mutableUiModel.value = if (hasError) {
            ZenrinSearchStoreUiModel.create()
        } else {
            ZenrinSearchStoreUiModel(
                canGoBack = canGoBack,
                canGoForward = canGoForward,
                isLoading = false
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any lookups still running, so none of them publishes after the ViewModel is
        // cleared.
        job.cancel()
    }
}
