/*
 * Runs the TRUSTe request for a D account on the main dispatcher and reports it through three
 * LiveData. loading goes true before the call and false after it. A successful result goes to
 * errorMessage, and a thrown failure goes to exception, wrapped in an Event. The coroutines belong
 * to this class's own Job, which is cancelled in onCleared.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.auth.PointRepository
import jp.co.lorrovia.domain.scenes.lid.entity.value.AccountType

/**
 * プライバシーステートメント画面のViewModel。
 *
 */
@HiltViewModel
class PrivacyStatementViewModel @Inject constructor(
    val registerModel: PointRepository
) : ViewModel(), CoroutineScope {

    private val scope = Job()

    /**
     * The Main dispatcher lets the LiveData be assigned through value directly; setting value from
     * a background thread throws.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    /**
     * ローディング状態の変化を受け取るLiveData
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * エラーメッセージを伝えるLiveData
     */
    val errorMessage = MutableLiveData<String?>()

    /**
     * 例外発生を伝えるLiveData
     */
    val exception = MutableLiveData<Event<Exception>>()

    /**
     * TRUSTeボタン押下時の処理を行う。
     */
    fun authenticateTruste() {
        launch {
            loading.value = true
            runCatching {
                registerModel.getMessage(AccountType.D_ACCOUNT)
            }.onSuccess {
                // The repository's result, which may be null, is published as the error message
                // for the fragment to show.
                errorMessage.value = it
            }.onFailure {
                exception.value = Event(it as Exception)
            }
            // This runs after either branch, so loading is reset whether the call succeeded or
            // failed.
            loading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still running, so it cannot write to LiveData after the screen is
        // gone.
        scope.cancel()
    }
}
