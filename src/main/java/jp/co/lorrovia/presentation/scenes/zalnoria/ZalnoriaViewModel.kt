/*
 * Keeps the screen's state in LiveData and runs remote calls in coroutines on the main dispatcher,
 * which are cancelled when the view model is cleared. checkRegistrable stores the fetched label as
 * the card number and reports why registration is blocked. fetchCardInfo registers that number and
 * publishes the card name and status. ErrorCodeException and unexpected exceptions become a code
 * in errorCode, while WrappedException goes to errorEvent.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.MemberCardView
import app.auth.PointRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.CodedException
import app.error.ErrorCodeException
import app.error.PermissionException
import app.error.WrappedException
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.utils.DeviceUtils2
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import remote.RemoteApi

@HiltViewModel
class ZalnoriaViewModel @Inject constructor(
        val zalnoriaModel: RemoteApi,
        val registerModel: PointRepository,
        private val userDataModel: MemberCardView,
        private val uidLogModel: LogMonitorRepository,
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine started with launch here, so cancelling it in onCleared stops
     * fetches and log checks that are still running.
     */
    private val job = Job()

    /**
     * The main dispatcher lets coroutines assign LiveData.value, which must be done on the main
     * thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /** 処理中の例外（ダイアログ表示用） */
    val errorEvent = MutableLiveData<Event2<Exception>>()

    /** 処理中の例外（エラーコード表示用） */
    val errorCode = MutableLiveData<String>()

    /** 進捗表示の要否 */
    val isLoading = MutableLiveData<Boolean>()

    /** カード番号 */
    val cardNumber = MutableLiveData<String>()

    /** カード登録時のエラー文言 */
    val registerErrorEvent = MutableLiveData<Event2<String>>()

    /** カード名（ポイントカード番号登録成功時） */
    val cardNameEvent = MutableLiveData<Event2<String>>()

    /** カード登録状態 */
    val cardStatus = MutableLiveData<String>()

    /** カード登録可不可 */
    val registrableEvent = MutableLiveData<Event2<Boolean>>()

    /** ビュープレゼンテーターへメッセージIDを渡すためのライブデータ */
    val messageIdEvent = MutableLiveData<Event2<Int>>()

    init {
        MutableLiveData<Any>()
    }

    /**
     * カード情報の取得処理
     */
    internal suspend fun fetchCardInfo(): Boolean {
        // checkRegistrable sets this value. While it is null, no remote call is made and
        // CodedException(0) is reported.
        val cardNumber = cardNumber.value
        if (cardNumber == null) {
            errorEvent.value = Event2(CodedException(0))
            return false
        }

        try {
            zalnoriaModel.register(cardNumber).run {
                // A missing name is published as an empty string.
                cardNameEvent.value = Event2(name ?: "")
                cardStatus.value = status
            }
            return true
        } catch (e: ErrorCodeException) {
            errorCode.value = e.errorCodeWithdisplayable
        } catch (e: WrappedException) {
            errorEvent.value = Event2(e)
        } catch (e: Exception) {
            // Any other failure is shown as the fixed code 004-999 rather than as a dialog.
            errorCode.value = "004-999"
        }

        return false
    }

    fun checkUidLogAndNotify(messageId: Int) {
        launch {
            // When there are too many UID logs, a PermissionException is posted instead of the
            // message id.
            if (uidLogModel.hasTooManyLogs()) {
                errorEvent.value = Event2(PermissionException())
            } else {
                messageIdEvent.value = Event2(messageId)
            }
        }
    }

    fun fetchCardInfoWithLoading() {
        // This is set before the launch so the indicator shows at once. The finally block clears
        // it however fetchCardInfo ends, and the Boolean result is discarded.
        isLoading.value = true

        launch {
            try {
                fetchCardInfo()
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * 登録可否状態の確認処理
     */
    internal suspend fun checkRegistrable(): Boolean {
        try {
            // The label becomes the card number even when registration is refused.
            val zalnoriaVisibleResponse = zalnoriaModel.fetchInfo(DeviceUtils2.DeviceInfo.getUserAgent())
            cardNumber.value = zalnoriaVisibleResponse.label
            // The checks run in order and the first true flag wins. For example, if isSelected and
            // isVisible are both true, only the CHANGE_POINT_CARD_NUMBER code is sent. If no flag
            // is set, nothing is emitted.
            when {
                zalnoriaVisibleResponse.isEnabled -> return true

                zalnoriaVisibleResponse.isSelected -> {
                    registerErrorEvent.value = Event2("NOT_REGISTRABLE_BY_CHANGE_POINT_CARD_NUMBER")
                }

                zalnoriaVisibleResponse.isVisible -> {
                    registerErrorEvent.value = Event2("NOT_REGISTRABLE_BY_CHANGE_MNP")
                }

                zalnoriaVisibleResponse.isReady -> {
                    registerErrorEvent.value = Event2("NOT_REGISTRABLE_BY_CHANGE_MNP_AND_POINT_CARD_NUMBER")
                }
            }
        } catch (e: ErrorCodeException) {
            errorCode.value = e.errorCodeWithdisplayable
        } catch (e: WrappedException) {
            errorEvent.value = Event2(e)
        } catch (e: Exception) {
            errorCode.value = "001-999"
        }

        // Every blocked or failed case returns false, so callers can tell these cases apart only
        // through the LiveData.
        return false
    }

    fun saveUidLog(log: UidLog?) {
        // The submission runs in GlobalScope, so onCleared does not cancel it, and its result is
        // never awaited.
        GlobalScope.async { uidLogModel.submitUidLog(log, false) }.start()
    }
}
