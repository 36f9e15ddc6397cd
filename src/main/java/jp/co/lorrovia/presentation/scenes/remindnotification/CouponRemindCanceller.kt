/*
 * Cancels the pending coupon reminder alarm for a notification. It rebuilds the broadcast
 * PendingIntent that the scheduler registers for the same numeric ID. It returns false only when
 * that ID is missing or not numeric.
 */
package jp.co.lorrovia.presentation.scenes.remindnotification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.coupon.remind.RemindNotification
import jp.co.lorrovia.domain.scenes.remindnotification.model.ReminderFilter

internal class CouponRemindCanceller @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context
) : ReminderFilter {
    private val alarmManager by lazy { checkNotNull(context.getSystemService(AlarmManager::class.java)) }

    override fun isRemindable(couponRemindNotification: RemindNotification): Boolean? {
        val notificationId = couponRemindNotification.systemPushId?.toIntOrNull()

        // Intent matching ignores extras, so this intent needs only the same receiver, action and
        // request code as the scheduler's intent to refer to the same alarm.
        val pendingIntent: PendingIntent? = notificationId?.let { id ->
            val intent = Intent(context, CouponRemindBroadcastReceiver::class.java)
                .setAction("jp.co.lorrovia.action.COUPON_REMIND")

            PendingIntent.getBroadcast(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

        // Without FLAG_NO_CREATE, getBroadcast returns a PendingIntent even if no alarm was set.
        // So this cancels any matching alarm and returns true whenever an ID was parsed.
        return pendingIntent?.let { intent ->
            alarmManager.cancel(intent)
            true
        } ?: false
    }
}
