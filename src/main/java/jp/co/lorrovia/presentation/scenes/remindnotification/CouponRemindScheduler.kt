/*
 * Schedules one coupon reminder alarm at a random minute inside a send window. The window starts
 * at the push date and start time and lasts config.interval minutes. When the alarm fires, the
 * broadcast goes to CouponRemindBroadcastReceiver. A missing date, time, interval or numeric ID
 * returns false and schedules nothing.
 */
package jp.co.lorrovia.presentation.scenes.remindnotification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.coupon.remind.RemindNotification
import app.coupon.remind.RemindNotificationConfig
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.remindnotification.model.ReminderRule
import jp.co.lorrovia.extensions.parseTime
import jp.co.lorrovia.utils.DateHolder

internal class CouponRemindScheduler @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
) : ReminderRule {

    private val alarmManager by lazy { checkNotNull(context.getSystemService(AlarmManager::class.java)) }

    override fun shouldRemind(
        couponRemindNotification: RemindNotification,
        config: RemindNotificationConfig
    ): Boolean? {
        val date = couponRemindNotification.pushSendDate ?: return false
        val time = couponRemindNotification.pushSendStartTime?.parseTime() ?: return false
        val interval = config.interval ?: return false

        // The window's bounds are both in epoch milliseconds. Only the hour and minute are
        // replaced, so the date's seconds and zone carry over to both bounds.
        val startTime = date
            .withHour(time.hour)
            .withMinute(time.minute)
            .toInstant()
            .toEpochMilli()
        val endTime = date
            .withHour(time.hour)
            .withMinute(time.minute)
            .plusMinutes(interval.toLong())
            .toInstant()
            .toEpochMilli()

        // Example: a 10:00 start with interval 30 picks a random instant from 10:00 to 10:30, such
        // as 10:17:42, which becomes 10:17:00 once seconds are zeroed. A negative interval makes
        // the range empty, and random() then throws.
        val notifyTime = DateHolder.DateTimeUtils.epochToOffsetDateTime((startTime..endTime).random())
            .withSecond(0)
            .toInstant()
            .toEpochMilli()

        val notificationId = couponRemindNotification.systemPushId?.toIntOrNull() ?: return false

        var message: String? = config.message
        // The message is cut to its first 200 characters, so a 250-character message keeps
        // characters 0 to 199.
        if (message != null && message.length > 200) {
            message = message.substring(startIndex = 0, endIndex = 200)
        }

        val broadcastIntent = Intent(context, CouponRemindBroadcastReceiver::class.java)
            .setAction("jp.co.lorrovia.action.COUPON_REMIND")
            .putExtra("NOTIFICATION_ID", notificationId)
            .putExtra("TITLE", context.getString(R.string.coupon_remind_notification_title))
            .putExtra("MESSAGE", message)
            .putExtra("URL", couponRemindNotification.targetUrl)

        // The notification ID is used as the request code. Scheduling the same ID again replaces
        // the earlier alarm, and FLAG_UPDATE_CURRENT refreshes its extras.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            notificationId,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        ) ?: return false

        // This alarm can fire during Doze, but its timing is inexact. RTC_WAKEUP treats notifyTime
        // as wall-clock time and wakes the device.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            notifyTime,
            pendingIntent,
        )
        return true
    }
}
