/*
 * Holds the session listener, the terms repository and the result events for the first-run screen.
 * completedEvent is the same LiveData object as completed. The class is also its own coroutine
 * scope on the main dispatcher, and its job is cancelled in onCleared.
 */
package jp.co.lorrovia.presentation.scenes.firsttime

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.session3.SessionListener
import terms.TermsRepository
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class FirstTimeViewModel @Inject constructor(
    val model: SessionListener,
    val termsRevisionModel: TermsRepository
) : ViewModel(), CoroutineScope {
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val completed = MutableLiveData<Event<Unit>>()
    val completedEvent: MutableLiveData<Event<Unit>> = completed
    val errorEvent = MutableLiveData<Event<Exception>>()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
