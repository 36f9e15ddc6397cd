// Stand-in for Google Analytics for Android v4 (com.google.android.gms:play-services-analytics),
// which no registry here serves: one instance per process hands out trackers; nothing is sent
// anywhere.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor(private val context: Context) {

    /** A tracker configured by the XML resource [configResId] (session timeout, auto tracking). */
    fun newTracker(configResId: Int): Tracker = Tracker(context.resources.getResourceEntryName(configResId))

    companion object {
        private var instance: GoogleAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GoogleAnalytics =
            instance ?: GoogleAnalytics(context.applicationContext ?: context).also { instance = it }
    }
}
