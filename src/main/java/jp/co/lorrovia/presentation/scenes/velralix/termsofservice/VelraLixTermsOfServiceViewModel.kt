/*
 * Handles the agree action. It first notifies the cart sync use case and then records the
 * agreement through the repository in viewModelScope. On success it emits a navigation event, and
 * on failure it emits an error event, both of which the fragment observes. The class also
 * implements CoroutineScope with Main plus its own job, cancelled in onCleared, but the agreement
 * call runs in viewModelScope instead.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsofservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event2
import app.task.CartSyncUseCase
import terms.TermsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 取満予約　利用規約ページのViewModel
 */
@HiltViewModel
class VelraLixTermsOfServiceViewModel @Inject constructor(
    private val reserveModel: CartSyncUseCase,
    internal val termsRevisionModel: TermsRepository
) : ViewModel(), CoroutineScope {

    private val job = Job()

    internal val _navigationEvent = MutableLiveData<Event2<Unit>>()
    val navigationEvent: LiveData<Event2<Unit>> = _navigationEvent

    /**
     * Unlike navigationEvent, this is exposed as MutableLiveData, so observers could also post to
     * it.
     */
    val errorEvent = MutableLiveData<Event2<Exception>>()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * フッターボタン押下時の処理を行います。
     */
    fun onAgreeButtonClick() {
        // This runs before and regardless of the outcome of the recording call.
        reserveModel.onTermsAgreed()

        // viewModelScope is cancelled when the ViewModel is cleared, so if the screen is left
        // before recordAgreement finishes, neither event is emitted.
        viewModelScope.launch {
            // 利用規約同意状態APIコール
            runCatching { termsRevisionModel.recordAgreement(app.terms.TermsType.VelraLixTerms) }
                .onSuccess {
                    //画面遷移
                    _navigationEvent.value = Event2(Unit)
                }
                .onFailure {
                    // エラーイベントを流す
                    errorEvent.value = Event2(it as Exception)
                }
        }
    }
}
