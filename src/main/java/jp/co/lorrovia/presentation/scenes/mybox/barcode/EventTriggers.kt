package jp.co.lorrovia.presentation.scenes.mybox.barcode

import androidx.lifecycle.MutableLiveData
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.Event2

/**
 * Sends a one-shot Unit event on [liveData].
 */
internal fun triggerEvent(liveData: MutableLiveData<Event2<Unit>>) {
    liveData.value = Event2(Unit)
}

/**
 * Sends a one-shot Unit event on [liveData], for holders of the older Event type.
 */
@JvmName("triggerUnitEvent")
internal fun triggerEvent(liveData: MutableLiveData<Event<Unit>>) {
    liveData.value = Event(Unit)
}
