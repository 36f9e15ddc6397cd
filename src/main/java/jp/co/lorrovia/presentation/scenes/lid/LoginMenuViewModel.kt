/*
 * Keeps the login menu's navigation request stream and acts as a coroutine scope on the main
 * dispatcher, tied to one Job that is cancelled when the view model is cleared.
 */
package jp.co.lorrovia.presentation.scenes.lid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@HiltViewModel
class LoginMenuViewModel @Inject constructor(

) : ViewModel(), CoroutineScope {

    // region CoroutineScope
    private val job: Job = Job()
    /**
     * A getter, so each read builds a new context, but every one of them shares the same job and
     * is cancelled with it.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job
    // endregion

    /**
     * 画面遷移要求イベント
     */
    val navigationEvents = MutableLiveData<Event<Int>>()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
