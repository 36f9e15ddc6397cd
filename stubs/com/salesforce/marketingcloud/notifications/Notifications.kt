// Stand-in for the Marketing Cloud SDK's notification types (com.salesforce.marketingcloud),
// which no registry serves; only what jp.co.lorrovia.utils.MarketingCloudHelper calls.
package com.salesforce.marketingcloud.notifications

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

class NotificationMessage(val id: String, val title: String?, val alert: String, val url: String?)

fun interface NotificationBuilder {
    fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder
}

class NotificationCustomizationOptions private constructor(val notificationBuilder: NotificationBuilder) {
    companion object {
        @JvmStatic
        fun create(builder: NotificationBuilder): NotificationCustomizationOptions =
            NotificationCustomizationOptions(builder)
    }
}

object NotificationManager {

    private const val DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL"

    /** Creates the default channel where the platform has channels; returns its id. */
    @JvmStatic
    fun createDefaultNotificationChannel(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(android.app.NotificationManager::class.java)
            if (manager?.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                manager?.createNotificationChannel(
                    NotificationChannel(DEFAULT_CHANNEL_ID, "Marketing", android.app.NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
        return DEFAULT_CHANNEL_ID
    }

    @JvmStatic
    fun getDefaultNotificationBuilder(
        context: Context,
        notificationMessage: NotificationMessage,
        channelId: String,
        smallIconResId: Int
    ): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(smallIconResId)
        .setContentTitle(notificationMessage.title)
        .setContentText(notificationMessage.alert)
        .setAutoCancel(true)

    /**
     * The real SDK wraps [pendingIntent] so it can record the notification open before the
     * redirect; this stand-in records nothing and hands the intent back unchanged.
     */
    @JvmStatic
    fun redirectIntentForAnalytics(
        context: Context,
        pendingIntent: android.app.PendingIntent,
        notificationMessage: NotificationMessage,
        autoCancel: Boolean
    ): android.app.PendingIntent = pendingIntent
}
