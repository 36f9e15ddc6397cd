/*
 * Holds state shared by the self-pay tutorial screens: the injected ReadyState model, an error
 * slot and the selected page index. It is also a coroutine scope on the main thread that lives as
 * long as this view model.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.lifecycle.ReadyState

@HiltViewModel
class SelfPayTutorialViewModel @Inject constructor(
    val model: ReadyState,
) : ViewModel(), CoroutineScope {
    private val job = Job()

    val error = MutableLiveData<Exception?>()

    /**
     * 選択中の位置
     */
    val selectedIndex = MutableLiveData<Event<Int>>()

    /**
     * 選択中の位置を更新する。
     *
     * @param index 選択中の位置
     */
    fun postSelectedIndex(index: Int) {
        selectedIndex.value = Event(index)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops every coroutine launched in this scope once the view model is
        // cleared.
        job.cancel()
    }
}
