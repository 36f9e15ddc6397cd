package jp.co.lorrovia.presentation.scenes.belrarix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event

@HiltViewModel
class BelraRixViewModel @Inject constructor() : ViewModel() {
    /**
     * Exposed below as the same mutable object, so callers can post Unit events to it directly.
     */
    private val mutableEvent = MutableLiveData<Event<Unit>>()
    val event: MutableLiveData<Event<Unit>> = mutableEvent
}
