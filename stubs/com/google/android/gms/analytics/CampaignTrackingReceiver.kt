// Stand-in for the campaign receiver of Google Analytics for Android
// (com.google.android.gms:play-services-analytics), which no registry here serves: the referrer of
// an install broadcast is kept in the app's own preferences; nothing is sent anywhere.
package com.google.android.gms.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class CampaignTrackingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        if (intent.action != ACTION_INSTALL_REFERRER) return
        val referrer = intent.getStringExtra(EXTRA_REFERRER) ?: return
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_REFERRER, referrer)
            .apply()
    }

    companion object {
        const val ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER"
        const val EXTRA_REFERRER = "referrer"
        private const val PREFS_NAME = "campaign_tracking"
        private const val KEY_REFERRER = "referrer"
    }
}
