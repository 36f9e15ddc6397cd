/*
 * Manages the app's default notification channel and posts push notifications through it.
 * createDefaultChannel sets up that channel on API 26 and up. isNotificationEnabled checks the
 * app-wide switch together with that channel. showNotification builds a notification whose tap
 * opens a redirect activity carrying the URL and kind. The first three read the channel id from
 * the same string resource, and openNotificationSettings sends the user to the system settings
 * page.
 */
package jp.co.lorrovia.utils

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.Objects
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.push.NotificationKind
import jp.co.lorrovia.presentation.scenes.push.PushNotificationRedirectActivity

/**
 * 通知関連のヘルパークラス
 */
object NotificationHelper {
    /**
     * 通知チャンネルの作成.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createDefaultChannel(context: Context) {
        val channelId = context.getString(R.string.notification_channel_default)
        val existingChannel = NotificationManagerCompat.from(context).getNotificationChannel(channelId)

        // チャンネルの作成は一度行えばいい.
        if (existingChannel != null) {
            // Channel settings are fixed once created, so changes to the settings below reach only
            // devices where the channel does not exist yet.
            return
        }

        // サウンドと通知の再生時間を設定
        val notificationChannel =
            NotificationChannel(
                channelId,
                context.getString(R.string.push_setting_toggle_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                enableVibration(true)
                // Vibrates for 500 ms after a 0 ms delay.
                vibrationPattern = longArrayOf(0, 500)
                setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
                )
                setShowBadge(true)
            }

        // Registers the channel with the system. You can't change the importance or other notification behaviors after this.
        val notificationManager =
            context.getSystemService(NotificationManager::class.java)
        // When the manager is null, creation is skipped without an error.
        notificationManager?.createNotificationChannel(notificationChannel)
    }

    /**
     * 通知の有効/無効を確認する.
     */
    fun isNotificationEnabled(context: Context): Boolean {
        var isEnabled = false

        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            val channelId = context.getString(R.string.notification_channel_default)
            val channel = NotificationManagerCompat.from(context).getNotificationChannel(channelId)
            // True only when app notifications are on and the default channel exists with
            // importance above none; a missing channel gives false.
            if (channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE) {
                isEnabled = true
            }
        }

        return isEnabled
    }

    /**
     * PUSH通知を表示する.
     *
     * @param url 表示したいwebページのURL
     * @param title タイトル
     * @param content 本文
     * @param pushNotificationId 一意のID
     * @param kind 通知の種類
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun showNotification(
        context: Context,
        url: String?,
        title: String?,
        content: String?,
        pushNotificationId: Int,
        kind: NotificationKind,
    ) {
        val channelId = context.getString(R.string.notification_channel_default)
        val notificationManager = NotificationManagerCompat.from(context)
        // Sound and vibration play only once per tag and id, so posting again with the same pair
        // updates the notification silently; tapping it dismisses it.
        val builder = NotificationCompat.Builder(context, channelId)

        // 通知設定
        builder
            .setSmallIcon(R.drawable.ic_android_notifications)
            .setColor(ContextCompat.getColor(context, R.color.lawsonBlue))
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentText(content)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)

        // URLが設定されていた場合：遷移先のURLを含むIntentを作成
        val contentIntent =
            Intent(context, PushNotificationRedirectActivity::class.java).apply {
                // The URL extra is added only for a non-empty URL, so null and empty input reach
                // the redirect activity the same way; KIND is always set.
                if (!url.isNullOrEmpty()) {
                    putExtra("URL", url)
                }
                putExtra("KIND", kind)
            }

        // タップ時にActivityを再開
        val contentPendingIntent =
            PendingIntent.getActivity(
                context,
                kind.generateId(pushNotificationId),
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent with the same
        // request code, and that code comes from kind.generateId(pushNotificationId).
        builder.setContentIntent(contentPendingIntent)

        Objects.toString(contentIntent.component)

        // When POST_NOTIFICATIONS is not granted, nothing is posted and no error is raised.
        if (ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Tag and id together identify the notification, so the same id under different kinds
            // shows as separate notifications.
            notificationManager.notify(
                kind.name, // TAGには通知種別
                pushNotificationId, // idに毎回異なるIDを入れないと複数通知しない
                builder.build()
            )
        }
    }

    /**
     * 設定画面を開く処理
     */
    fun openNotificationSettings(context: Context) {
        // NEW_TASK lets this start from a non-Activity context; NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
        // list. The package extra is a fixed string, not taken from the context.
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, "jp.co.lorrovia.android")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        context.startActivity(intent)
    }
}
