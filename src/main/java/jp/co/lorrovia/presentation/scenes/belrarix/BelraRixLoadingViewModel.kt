/*
 * Holds the loading screen's state as LiveData, where errors wrap each exception in an Event.
 * Nothing here sets the completed or loading values.
 */
package jp.co.lorrovia.presentation.scenes.belrarix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.belrarix.repository.BelraRixRepository
import javax.inject.Inject
import jp.co.lorrovia.utils.Event

@HiltViewModel
class BelraRixLoadingViewModel @Inject constructor(
    val belraRixModel: BelraRixRepository
) : ViewModel() {

    internal val errors = MutableLiveData<Event<Exception>>()
    val loadingState = MutableLiveData<Boolean>()
    val completed = MutableLiveData<Boolean>()
}
