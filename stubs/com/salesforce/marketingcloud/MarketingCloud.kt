// Stand-in for the Marketing Cloud push SDK (com.salesforce.marketingcloud), which no registry
// serves. Only the members jp.co.lorrovia.utils.MarketingCloudHelper calls; written from those
// calls. It keeps the configuration in memory and talks to no server.
package com.salesforce.marketingcloud

import android.app.PendingIntent
import android.content.Context
import android.util.Log
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

/** Receives the SDK's log lines at or above [MarketingCloudSdk.setLogLevel]. */
interface MCLogListener {

    fun out(level: Int, tag: String, message: String, throwable: Throwable?)

    /** Writes the SDK's log lines to the Android log. */
    class AndroidLogListener : MCLogListener {
        override fun out(level: Int, tag: String, message: String, throwable: Throwable?) {
            Log.println(level, tag, if (throwable == null) message else "$message\n${Log.getStackTraceString(throwable)}")
        }
    }
}

object MarketingCloudSdk {

    private var logLevel = Log.WARN

    private var logListener: MCLogListener? = null

    @JvmStatic
    fun setLogLevel(level: Int) {
        logLevel = level
    }

    @JvmStatic
    fun setLogListener(listener: MCLogListener?) {
        logListener = listener
    }

    internal fun log(level: Int, message: String) {
        if (level >= logLevel) logListener?.out(level, "MarketingCloud", message, null)
    }
}

/** Opens a URL from a notification or message: gives the intent to start. */
fun interface UrlHandler {
    fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent?
}

class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
    val senderId: String?,
    val marketingCloudServerUrl: String,
    val mid: String?,
    val analyticsEnabled: Boolean,
    val inboxEnabled: Boolean,
    val notificationCustomizationOptions: NotificationCustomizationOptions?,
    val urlHandler: UrlHandler?,
    val context: Context
) {

    class Builder internal constructor() {
        private var applicationId: String? = null
        private var accessToken: String? = null
        private var senderId: String? = null
        private var serverUrl: String? = null
        private var mid: String? = null
        private var analyticsEnabled = false
        private var inboxEnabled = false
        private var options: NotificationCustomizationOptions? = null
        private var urlHandler: UrlHandler? = null

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setMarketingCloudServerUrl(value: String) = apply { serverUrl = value }
        fun setMid(value: String) = apply { mid = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
        fun setInboxEnabled(value: Boolean) = apply { inboxEnabled = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { options = value }
        fun setUrlHandler(value: UrlHandler) = apply { urlHandler = value }

        fun build(context: Context): MarketingCloudConfig = MarketingCloudConfig(
            requireNotNull(applicationId) { "applicationId is required" },
            requireNotNull(accessToken) { "accessToken is required" },
            senderId,
            requireNotNull(serverUrl) { "marketingCloudServerUrl is required" },
            mid,
            analyticsEnabled,
            inboxEnabled,
            options,
            urlHandler,
            context.applicationContext ?: context
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
