/*
 * Checks a scanned store QR code, looks up the matching store and reports progress, results and
 * errors to the screen through LiveData events. submitQrCode runs on the main dispatcher under a
 * Job that the view model owns. onCleared cancels that Job, so pending lookups and the one-second
 * delay stop when the screen goes away. A code whose length is not 6 is rejected locally with a
 * message resource and no lookup call.
 */
package jp.co.lorrovia.domain.scenes.selfpay.storeqr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.repository.SelfPayApi
import app.model.SelfPayableStore
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class SelfPayScanStoreQrCodeViewModel @Inject constructor(
    private val model: SelfPayApi,
) : ViewModel(), CoroutineScope {

    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val isLoading = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<Event2<Throwable>>()
    val isValidating = MutableLiveData<Event2<Boolean>>() // 店舗QRコード検証中フラグ
    val validatedEvent = MutableLiveData<Event2<Unit>>()
    val messageResId = MutableLiveData<Event2<Int>>() // メッセージ番号
    val storeResult = MutableLiveData<Event2<SelfPayableStore>>()

    fun submitQrCode(qrCode: String) {
        launch {
            isLoading.value = true
            try {
                isValidating.value = Event2(true) // 店舗QRコード検証中を表示する
                validatedEvent.value = Event2(Unit)
                // For example, "12345" has 5 characters, so it posts the invalid-code message and
                // returns here; the finally block still resets isLoading.
                if (qrCode.length != 6) {
                    messageResId.value = Event2(R.string.selfpay_dialog_message_store_qrcode_invalid)
                    isValidating.value = Event2(false)
                    return@launch
                }

                val result = model.fetchCoupon(qrCode)
                result.storeName

                storeResult.value = Event2(result)

                // 1秒後に非活性にする
                delay(TimeUnit.SECONDS.toMillis(1))
                isValidating.value = Event2(false)
            } catch (e: Exception) {
                errorEvent.value = Event2(e)
                isValidating.value = Event2(false) // 店舗QRコード検証失敗：エラー時
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    companion object
}
