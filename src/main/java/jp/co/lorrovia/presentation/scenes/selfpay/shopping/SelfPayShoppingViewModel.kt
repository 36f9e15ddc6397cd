/*
 * Holds the self-pay shopping screen's state as LiveData fields of Event2 values and runs its work
 * in its own coroutine scope on the main thread. The scope's job is cancelled in onCleared.
 * checkout reports through completionLiveData or errorLiveData, and postCartValidation picks
 * validCartLiveData or invalidCartLiveData.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error.ErrorBodyException
import app.auth.MemberCardView
import dagger.hilt.android.lifecycle.HiltViewModel
import drawable.InjectionPoint
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.PaymentResult
import app.model.WebViewSession
import dagger.hilt.android.qualifiers.ApplicationContext
import app.repository.SelfPayApi

@HiltViewModel
class SelfPayShoppingViewModel @InjectionPoint constructor(
    @ApplicationContext
    val context: Context,
    val repository: SelfPayApi,
    val userData: MemberCardView,
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine launched on this view model, so cancelling it cancels them all.
     */
    val job = Job()

    val authTokenLiveData = MutableLiveData<Event2<WebViewSession>>()

    val errorLiveData = MutableLiveData<Event2<Exception>>()

    val loadingLiveData = MutableLiveData<Event2<Boolean>>()

    val paymentMethodLiveData = MutableLiveData<Event2<ErrorBodyException>>()

    val paymentResultLiveData = MutableLiveData<Event2<Pair<Boolean, ErrorBodyException>>>()

    val flagLiveData = MutableLiveData<Event2<Boolean>>()

    val completionLiveData = MutableLiveData<Event2<Boolean>>()

    val validCartLiveData = MutableLiveData<Event2<PaymentResult>>()

    val invalidCartLiveData = MutableLiveData<Event2<PaymentResult>>()

    /**
     * The Main dispatcher keeps LiveData.value writes legal, since setValue must run on the main
     * thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    companion object {
        @JvmStatic
        fun postCartValidation(model: SelfPayShoppingViewModel, paymentResult: PaymentResult) {
            if (model.repository.isRegistered(paymentResult.transactionId)) model.validCartLiveData.value =
                Event2(paymentResult) else model.invalidCartLiveData.value = Event2(paymentResult)
        }
    }

    fun checkout() {
        launch {
            // runCatching also catches CancellationException, so onFailure rethrows it to let
            // cancellation finish instead of posting it as an error.
            runCatching {
                repository.confirmPayment()
            }.onSuccess {
                completionLiveData.value = Event2(true)
            }.onFailure { e ->
                if (e is CancellationException) throw e
                errorLiveData.value = Event2(e as Exception)
            }
        }
    }
}
