package jp.co.lorrovia.utils

import androidx.lifecycle.MutableLiveData

/**
 * LiveData に一度だけ消費する Event を発行するユーティリティ
 */
object EventUtils {
    /**
     * メインスレッドから即時に発行する
     */
    fun fire(liveData: MutableLiveData<in Event<Unit>>) {
        liveData.value = Event(Unit)
    }

    /**
     * どのスレッドからでも発行できる(メインスレッドで配信される)
     */
    fun post(liveData: MutableLiveData<in Event<Unit>>) {
        liveData.postValue(Event(Unit))
    }
}
