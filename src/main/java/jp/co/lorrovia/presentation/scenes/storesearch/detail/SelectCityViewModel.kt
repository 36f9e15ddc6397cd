/*
 * Holds the state for the city selection screen: a city list wrapped in Event, an error stream
 * exposed read-only through getError, and a loading flag. Coroutines started in this scope run on
 * the main dispatcher under one job.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.location.Location2
import messages.MessageRepository

@HiltViewModel
class SelectCityViewModel @Inject constructor(
    val addressUseCase: MessageRepository
) : ViewModel(), CoroutineScope {
    private val job = Job()
    /**
     * Every coroutine launched from this scope is a child of job, so cancelling job in onCleared
     * stops all pending work when the view model goes away.
     */
    override val coroutineContext
        get() = Dispatchers.Main + job
    fun getError() = error as LiveData<Event<Exception>>
    internal val error = MutableLiveData<Event<Exception>>()
    val loading = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    val cities = MutableLiveData<Event<List<Location2>>>()
}
