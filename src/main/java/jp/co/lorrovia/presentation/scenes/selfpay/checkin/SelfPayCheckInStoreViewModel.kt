/*
 * Drives the self-pay store check-in screen and reports every result through LiveData. Coroutines
 * run on the main dispatcher under one parent Job, which is cancelled when the ViewModel is
 * cleared. checkInStore sends the scanned store with the member's memo and emits scannedStoreEvent
 * on success. fetchStore loads an order status into storeEvent. Failures from either method go to
 * error.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.checkin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.MemberCardView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.model.SelfPayableStore
import app.model.WebViewSession
import app.repository.SelfPayApi

@HiltViewModel
internal class SelfPayCheckInStoreViewModel @Inject constructor(
    val model: SelfPayApi,
    val userData: MemberCardView
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine launched here, so cancelling it in onCleared stops all pending
     * calls.
     */
    private val scope = Job()
    /**
     * Holds the latest check-in coroutine; fetchStore does not set it.
     */
    internal var job: Job? = null

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Event<Exception>>()
    val scannedStore = MutableLiveData<SelfPayableStore>()
    val scannedStoreEvent = MutableLiveData<Event<SelfPayableStore>>()
    val storeEvent = MutableLiveData<Event<WebViewSession>>()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    fun checkInStore(scannedStore: SelfPayableStore) {
        job = launch {
            loading.value = true
            try {
                // With no memo the block returns without an event, but the finally below still
                // resets loading to false.
                val memo = userData.memo ?: return@launch
                model.updateBasketItem(memo, scannedStore)

                // Skips the success event when the scope was cancelled while the update was
                // running.
                if (!isActive) {
                    return@launch
                }
                scannedStoreEvent.value = Event(scannedStore)
            } catch (e: Exception) {
                // Cancellation arrives here as an exception, and this check keeps it from being
                // posted as an error.
                if (!isActive) {
                    return@launch
                }
                error.value = Event(e)
            } finally {
                loading.value = false
            }
        }
    }

    fun fetchStore() {
        // The memo is checked before launching, so with none no coroutine starts and nothing is
        // emitted.
        val memo = userData.memo ?: return
        launch {
            runCatching {
                val orderStatus = model.fetchOrderStatus(memo)
                storeEvent.value = Event(orderStatus)
            }.onFailure {
                error.value = Event(it as Exception)
            }
        }
    }
}
