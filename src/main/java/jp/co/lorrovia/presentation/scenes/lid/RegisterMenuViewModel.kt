/*
 * Holds the registration menu's state: the chosen account provider, plus loading, toast message
 * and error streams that the fragment observes. selectMethodByCode maps a view id to an
 * AccountProviderType, stores the matching LinkedAccountType in PointRepository, and then emits
 * the type. Each stream has a read-only LiveData for observers and a mutable accessor for writers.
 * Coroutines run on the main dispatcher under a Job that is cancelled in onCleared.
 */
package jp.co.lorrovia.presentation.scenes.lid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.PointRepository
import javax.inject.Inject
import app.captcha.base.LinkedAccountType
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@HiltViewModel
class RegisterMenuViewModel @Inject constructor(val registerModel: PointRepository) : ViewModel(), CoroutineScope {

    // 選択イベント、選択されたタイプを通知する
    val registerResult = MutableLiveData<Event2<AccountProviderType>>()

    // Coroutine用プロパティ
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    // 処理通知 Loading
    private val _loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    // トーストメッセージイベント
    private val _message: MutableLiveData<Event2<String>> = MutableLiveData()
    val message: LiveData<Event2<String>> = _message

    // エラーイベント
    private val _error: MutableLiveData<Event2<Exception>> = MutableLiveData()
    val error: LiveData<Event2<Exception>> = _error

    /**
     * Returns the same object as loadingState, so a value set here reaches the fragment's
     * observer.
     */
    val loading get() = _loadingState
    val messageEvent get() = _message
    val errorEvent get() = _error

    /** Asks the Ponta login's token; the login page then opens with it. */
    suspend fun loginPonta() = requestPontaMessage()

    fun selectMethodByCode(code: Int) {
        // An id that matches no type returns here without touching the repository or emitting an
        // event.
        val type = AccountProviderType.entries.toTypedArray().firstOrNull { it.itemId == code } ?: return
        // The when covers every enum entry, so a new AccountProviderType needs a mapping here
        // before the code compiles.
        val linkedAccountType = when(type) {
            AccountProviderType.Email -> LinkedAccountType.Email
            AccountProviderType.Ponta -> LinkedAccountType.Ponta
            AccountProviderType.DAccount -> LinkedAccountType.DAccount
        }
        // The state is stored before the event fires, so whoever handles registerResult finds the
        // repository already set.
        registerModel.setState(linkedAccountType)
        registerResult.value = Event2(type)
    }
}
