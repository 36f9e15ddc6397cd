package jp.co.lorrovia

import androidx.lifecycle.MutableLiveData
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.Event2

/*
 * Hands a caught exception to the screen's error LiveData as a one-time event. LiveData.setValue
 * must be called on the main thread.
 */

fun postError(e: Exception, data: MutableLiveData<in Event2<Exception>>) {
    data.value = Event2(e)
}

@JvmName("postErrorEvent")
fun Exception.postError(data: MutableLiveData<in Event<Exception>>) {
    data.value = Event(this)
}
