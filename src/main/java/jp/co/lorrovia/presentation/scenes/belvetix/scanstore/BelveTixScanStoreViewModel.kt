/*
 * Holds the LiveData streams and the coroutine scope for the store-scanning screen. No member here
 * posts to these streams, so their values come from other code. Coroutines launched on this scope
 * run on the main dispatcher under one Job, and onCleared cancels that Job, which stops all such
 * work when the view model is discarded.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.scanstore

import app.analytics.LocationMode
import app.analytics.SearchMode
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cart.CartRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ScanState
import javax.inject.Inject
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixMessage
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.location.ShopInfo

@HiltViewModel
class BelveTixScanStoreViewModel @Inject constructor(
    internal val model: CartRepository,
) : ViewModel(), CoroutineScope {

    private val job = Job()

    /**
     * The getter builds the context on each access, combining Dispatchers.Main with the same Job
     * each time.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val errorEvent = MutableLiveData<Event2<Exception>>()

    val searchResult =
        MutableLiveData<Event2<Pair<SearchMode, List<ShopInfo>>>>()

    val isLoading = MutableLiveData<Boolean>()

    val navigationEvent = MutableLiveData<Event2<BelveTixMessage>>()

    internal val qrCodeResult = MutableLiveData<Event2<ScanState>>()

    val isProcessing = MutableLiveData<Boolean>()

    internal var storeState: LocationMode? = null

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    companion object {
    }
}
