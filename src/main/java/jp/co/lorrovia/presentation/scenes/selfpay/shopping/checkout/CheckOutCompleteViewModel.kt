/*
 * Holds the payment-complete screen's state at activity scope and serves as its own coroutine
 * scope. Coroutines launched by the fragment run on job, which onCleared cancels, so an in-flight
 * receipt request ends together with the view model.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.model.PaymentResult
import app.model.WebViewSession
import app.repository.SelfPayApi

/**
 * 決済完了画面用
 */
@HiltViewModel
class CheckOutCompleteViewModel @Inject constructor(
    val repository: SelfPayApi
) : ViewModel(), CoroutineScope {

    val job = Job()

    /**
     * Main plus job, so launched work runs on the UI thread and may set receiptLiveData.value
     * directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * 決済完了データ保持用
     */
    lateinit var leaveQRCodeData: PaymentResult

    /**
     * レシート表示用
     */
    val receiptLiveData = MutableLiveData<Event<WebViewSession>>()

}
