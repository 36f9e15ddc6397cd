/*
 * Runs the cart's server calls on the main thread and reports their outcomes through LiveData
 * events, with loading set around each refresh. refreshCart loads the basket, checks it out and
 * routes the result to productFoundEvent or productNotFoundEvent depending on whether its
 * transaction is registered. Failures go to exceptionEvent, or through handleError, which sends
 * result codes 1 and 9 to apiErrorEvent. Coroutines run in a scope tied to this ViewModel and are
 * cancelled when it is cleared.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.MemberCardView
import dagger.hilt.android.lifecycle.HiltViewModel
import app.config2.PointCard
import app.model.PaymentMethod
import app.model.PaymentResult
import app.model.RPayPaymentReservedInfo
import app.model.WebViewSession
import app.error.ErrorBodyException
import app.error.WrappedException
import javax.inject.Inject
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayNavigationPolicy
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.repository.SelfPayApi

@HiltViewModel
class SelfPayCartViewModel @Inject constructor(
    val repository: SelfPayApi,
    val userData: MemberCardView
) : ViewModel(), CoroutineScope {

    /**
     * SupervisorJob lets one failed launch end without cancelling the scope, so later refreshCart
     * calls still run.
     */
    private val job = SupervisorJob()

    val loading = MutableLiveData<Boolean>()
    val apiErrorEvent = MutableLiveData<Event2<ErrorBodyException>>()
    val exceptionEvent = MutableLiveData<Event2<Exception>>()
    val goToWebEvent = MutableLiveData<Event2<Unit>>()
    val finishEvent = MutableLiveData<Event2<Unit>>()
    val numberEvent = MutableLiveData<Event2<Int>>()
    val productFoundEvent = MutableLiveData<Event2<PaymentResult>>()
    val productNotFoundEvent = MutableLiveData<Event2<PaymentResult>>()
    val checkoutEvent = MutableLiveData<Event2<WebViewSession>>()
    val booleanEvent = MutableLiveData<Event2<Boolean>>()
    val messageEvent = MutableLiveData<Event2<String>>()
    val itemEvent = MutableLiveData<Event2<RPayPaymentReservedInfo>>()

    fun refreshCart(deviceStatus: SelfPayNavigationPolicy) {
        // With no memo the refresh is skipped entirely: no loading flag and no events.
        val memo = userData.memo ?: return
        val address = userData.address
        launch {
            // The coroutine runs on Dispatchers.Main, so LiveData values can be set directly
            // instead of posted.
            loading.value = true
            try {
                val cartItems = repository.loadBasketItems()
                val product = repository.checkoutBasket(cartItems, address, memo)
                publishProduct(product)
            } catch (e: Exception) {
                if (e !is ErrorBodyException) {
                    exceptionEvent.value = Event2(e)
                    // Leaving the coroutine here still runs the finally block, so loading is reset
                    // on this path too.
                    return@launch
                }
                // Example: result code 9 goes to handleError and then apiErrorEvent, code 5 goes
                // to exceptionEvent, and only code 11 continues below.
                if (e.errorBody.resultCode != 11) {
                    handleError(e)
                    return@launch
                }
                // 結果コード11のときは端末の状態によって処理を分ける
                if (deviceStatus.isHomeUpEnabled) {
                    // An exception thrown here is caught by the inner try and reported through
                    // handleError; the finally block still clears loading.
                    try {
                        checkoutEvent.value = Event2(repository.fetchBarcode(memo))
                    } catch (e2: Exception) {
                        handleError(e2)
                    }
                } else {
                    exceptionEvent.value = Event2(WrappedException(0))
                }
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Runs the checkout for the chosen payment method; see CartCheckoutLambda.
     */
    suspend fun checkOutPayment(
        scene: SelfPayNavigationPolicy,
        paymentMethod: PaymentMethod,
        cartSummary: PointCard?,
        shopId: String
    ) = CartCheckoutLambda(scene, this, paymentMethod, cartSummary, shopId).invokeSuspend()

    fun handleError(e: Exception) {
        when (e) {
            is ErrorBodyException -> when (e.errorBody.resultCode) {
                // The cast only satisfies the compiler; generics are erased at runtime, so the
                // same LiveData object is passed.
                1, 9 -> @Suppress("UNCHECKED_CAST")
                PushModuleHelper.postError(e, apiErrorEvent as MutableLiveData<Event2<Any>>)
                else -> exceptionEvent.value = Event2(e)
            }
            else -> exceptionEvent.value = Event2(e)
        }
    }

    private fun publishProduct(pr: PaymentResult) {
        // The transaction ID decides which event fires, and both events carry the same
        // PaymentResult.
        when (repository.isRegistered(pr.transactionId)) {
            true -> productFoundEvent.value = Event2(pr)
            else -> productNotFoundEvent.value = Event2(pr)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutine still running in this scope.
        job.cancel()
    }
}
