package jp.co.lorrovia.utils

import androidx.lifecycle.MutableLiveData

/**
 * LiveDataを用いたEventを発行する
 */
fun MutableLiveData<Event2<Unit>>.triggerEvent() = run { value = Event2(Unit) }

/** The same, called with the live data as its argument. */
@JvmName("triggerEventOf")
fun triggerEvent(liveData: MutableLiveData<Event2<Unit>>) = liveData.triggerEvent()

/**
 * LiveDataを用いたEventを発行する
 */
fun MutableLiveData<in Event<Unit>>.trigger() = run { value = Event(Unit) }

fun MutableLiveData<in Event<Unit>>.emit() = run { value = Event(Unit) }

fun MutableLiveData<in Event<Unit>>.call() = run { value = Event(Unit) }

fun MutableLiveData<in Event<Unit>>.sendEvent() = run { value = Event(Unit) }

/**
 * LiveDataを用いたEventを発行する (nullable Event holders)
 */
@JvmName("triggerNullableEvent")
fun MutableLiveData<Event<Unit>?>.triggerEvent() = run { value = Event(Unit) }
