/*
 * Marks the MyBox tutorial as seen by refreshing MyBoxRepository on the main dispatcher, then
 * emitting one event on success or posting the exception to errorLiveData on failure. Its own Job
 * is cancelled in onCleared, ending any refresh still running.
 */
package jp.co.lorrovia.presentation.scenes.mybox.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mybox.repository.MyBoxRepository

@HiltViewModel
class MyBoxTutorialViewModel @Inject constructor(
    private val model: MyBoxRepository
) : ViewModel(), CoroutineScope {

    private val job: Job = Job()

    val errorLiveData = MutableLiveData<Exception>()

    private val eventLiveData = MutableLiveData<Event2<Unit>>()
    val events: LiveData<Event2<Unit>> = eventLiveData

    fun markTutorialSeen() {
        launch {
            try {
                model.refresh()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorLiveData.value = e
                // Skips triggerEvent, so a failed refresh produces an error but no event.
                return@launch
            }
            eventLiveData.triggerEvent()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel(null)
    }
}
