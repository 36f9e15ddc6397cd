/*
 * Holds the prefecture screen's state: the loaded list, the user's pick wrapped in Event, an error
 * stream exposed read-only through getError, and a loading flag. Its coroutine scope runs on the
 * main dispatcher under one job, which onCleared cancels.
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
class SelectPrefectureViewModel @Inject constructor(
    val addressUseCase: MessageRepository
) : ViewModel(), CoroutineScope {
    private val job = Job()
    override val coroutineContext
        get() = Dispatchers.Main + job
    fun getError() = error as LiveData<Event<Exception>>
    internal val error = MutableLiveData<Event<Exception>>()
    val loading = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * The fragment reads this value directly to decide whether a load is needed, so a list already
     * held here prevents reloading.
     */
    val prefectures = MutableLiveData<List<Location2>>()
    val selectedPrefecture = MutableLiveData<Event<Location2>>()
}
