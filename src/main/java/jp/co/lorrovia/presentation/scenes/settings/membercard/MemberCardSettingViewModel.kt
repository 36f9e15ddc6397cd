/*
 * Holds the member card settings state and runs repository calls on the main dispatcher, bound to
 * this view model's lifetime. state follows status: each status value is wrapped in a new
 * MemberCardSettingUiModel, starting from UNKNOWN. fetchTorteBex posts the token or the failure as
 * one-shot Event2 values. checkMessage updates status and reports failures on a separate stream.
 * The paired properties such as loading and isLoading are the same LiveData objects.
 */
package jp.co.lorrovia.presentation.scenes.settings.membercard

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.settings.membercard.DPointAppState
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

@HiltViewModel
class MemberCardSettingViewModel @Inject constructor(
    val model: MembershipCardRepository
) : ViewModel(), CoroutineScope {

    /**
     * This is the parent of every launched coroutine, so cancelling it in onCleared stops
     * unfinished fetches.
     */
    private val job = Job()

    val state: MediatorLiveData<MemberCardSettingUiModel>
    val status: MutableLiveData<DPointAppState> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading = loading
    val torteBexResults: MutableLiveData<Event2<TorteBex>> = MutableLiveData()
    val torteBexEvent = torteBexResults
    val errorResults: MutableLiveData<Event2<Exception>> = MutableLiveData()
    val errorEvent = errorResults
    val exceptionResults: MutableLiveData<Event2<Exception>> = MutableLiveData()
    val exceptionEvent = exceptionResults

    init {
        val mediator = MediatorLiveData<MemberCardSettingUiModel>()
        // The mediator forwards only while it has an active observer, so state keeps its initial
        // UNKNOWN model until the screen observes it.
        mediator.addSource(status) { brateTecStatus ->
            val model = MemberCardSettingUiModel(brateTecStatus)
            mediator.value = model
        }
        mediator.value = MemberCardSettingUiModel(DPointAppState.UNKNOWN)
        state = mediator

    }


    fun fetchTorteBex() {
        launch {
            loading.value = true
            try {
                // A null token becomes an IllegalStateException, which the catch below reports
                // through errorResults like any other failure.
                val token = checkNotNull(model.fetchTorteBex())
                torteBexResults.value = Event2(token)
            } catch (e: Exception) {
                errorResults.value = Event2(e)
            } finally {
                // The finally block clears loading even after a failure, so a spinner bound to it
                // never stays on.
                loading.value = false
            }
        }
    }


    /**
     * Reads the d POINT app state again, so the screen follows a change made outside it. A
     * failure becomes an exception event; an unknown answer leaves the state as it is.
     */
    fun checkMessage() {
        launch {
            try {
                model.fetchDPointAppState()?.let { status.value = it }
            } catch (e: Exception) {
                exceptionResults.value = Event2(e)
            }
        }
    }

    /**
     * The Main dispatcher lets launched blocks assign LiveData values directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
