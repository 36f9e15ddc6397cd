// Stand-in for the hit tracker of Google Analytics for Android v4 (play-services-analytics, not
// served here): the screen name set on the tracker is added to each hit; hits go to the device log;
// nothing is sent anywhere.
package com.google.android.gms.analytics

import android.util.Log

class Tracker internal constructor(private val configName: String) {

    private val params = LinkedHashMap<String, String?>()

    fun setScreenName(screenName: String?) {
        synchronized(params) { params["&cd"] = screenName }
    }

    /** Sends a hit built by [HitBuilders]: the tracker's own parameters, then the hit's. */
    fun send(hit: Map<String, String?>) {
        val sent = synchronized(params) { LinkedHashMap(params) }.apply { putAll(hit) }
        Log.i(TAG, "$configName $sent")
    }

    private companion object {
        const val TAG = "GAv4"
    }
}
