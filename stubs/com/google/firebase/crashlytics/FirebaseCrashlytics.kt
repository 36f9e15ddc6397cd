// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// here serves: breadcrumbs, custom keys and recorded exceptions go to the device log and stay in
// memory; nothing is sent anywhere.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private val keys = LinkedHashMap<String, String>()
    private val recorded = ArrayList<Throwable>()

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        synchronized(recorded) { recorded.add(throwable) }
        Log.w(TAG, "recorded exception; keys=" + customKeys(), throwable)
    }

    fun setCustomKey(key: String, value: String) {
        synchronized(keys) { keys[key] = value }
    }

    fun customKeys(): Map<String, String> = synchronized(keys) { LinkedHashMap(keys) }

    fun recordedExceptions(): List<Throwable> = synchronized(recorded) { ArrayList(recorded) }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
