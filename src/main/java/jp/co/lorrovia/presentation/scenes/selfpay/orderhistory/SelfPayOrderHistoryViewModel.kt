/*
 * Loads the member's self-pay order history page by page, along with receipt details, and exposes
 * results, loading state and errors through LiveData. Coroutines run on the main dispatcher under
 * one job, which is cancelled when the view model is cleared. loadPage keeps nextKey and page
 * between calls.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.orderhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.MemberCardView
import app.model.PaymentRecord
import app.model.PaymentResult
import app.model.WebViewSession
import app.repository.SelfPayApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SelfPayOrderHistoryViewModel @Inject constructor(
    val model: SelfPayApi,
    private val userData: MemberCardView
) : ViewModel(), CoroutineScope {

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val isLoading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Event2<Exception>>()
    val orders = MutableLiveData<List<PaymentRecord>>()
    val receipt = MutableLiveData<Event2<WebViewSession>>()
    val leaveQrCode = MutableLiveData<Event2<PaymentResult>>()

    /**
     * Paging key returned by each successful search and passed into the next one; page is updated
     * only after a load succeeds.
     */
    var nextKey: String? = null
    var page = 1

    fun loadPage(newPage: Int) {
        // Ignores calls while a load is running, so repeated scroll triggers start at most one
        // request at a time.
        if (isLoading.value == true) return
        val customer = userData.memo
        // Without a member memo there is nothing to search, so an IllegalStateException is
        // reported and isLoading is left unchanged.
        if (customer == null) {
            error.value = Event2(IllegalStateException())
            return
        }

        isLoading.value = true
        launch {
            try {
                val result = model.searchProducts(customer, newPage, nextKey)
                val orders = result.first
                nextKey = result.second
                // Page 1 replaces the list; later pages append, e.g. 20 held plus 20 fetched gives
                // 40, but they are dropped if no list is held yet.
                if (newPage == 1) {
                    this@SelfPayOrderHistoryViewModel.orders.value = orders
                } else {
                    this@SelfPayOrderHistoryViewModel.orders.value?.let {
                        this@SelfPayOrderHistoryViewModel.orders.value = it + orders
                    }
                }
                page = newPage
            } catch (e: Exception) {
                error.value = Event2(e)
                // A failed first page leaves an empty list rather than none; a failed later page
                // keeps what was already shown.
                if (newPage == 1) {
                    this@SelfPayOrderHistoryViewModel.orders.value = emptyList()
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * 注文履歴の明細（レシート）を取得し、[receipt] で通知する
     */
    fun loadItemDetail(tradeId: Long) {
        // Unlike loadPage, this has no loading guard, so overlapping calls each post their own
        // receipt.
        launch {
            try {
                loadItemDetail(this@SelfPayOrderHistoryViewModel, tradeId)
            } catch (e: Exception) {
                error.value = Event2(e)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
