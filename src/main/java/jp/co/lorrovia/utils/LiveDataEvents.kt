package jp.co.lorrovia.utils

import androidx.lifecycle.MutableLiveData

/**
 * LiveDataを用いたEventを発行する
 */
fun MutableLiveData<Event2<Unit>>.triggerEvent() = run { value = Event2(Unit) }
