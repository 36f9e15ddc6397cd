/*
 * Turns an alarm broadcast into a coupon reminder notification, using the ID, URL, title and
 * message extras. An intent without a usable notification ID shows nothing.
 */
package jp.co.lorrovia.presentation.scenes.remindnotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jp.co.lorrovia.domain.scenes.push.NotificationKind
import jp.co.lorrovia.utils.NotificationHelper

class CouponRemindBroadcastReceiver : BroadcastReceiver() {
    companion object {}

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return

        val notificationId = intent.getIntExtra("NOTIFICATION_ID", -1)
        // -1 is the default when NOTIFICATION_ID is absent, so such broadcasts are dropped. The
        // remaining extras may be null and are passed through unchanged.
        if (notificationId == -1) return

        val url = intent.getStringExtra("URL")
        val title = intent.getStringExtra("TITLE")
        val message = intent.getStringExtra("MESSAGE")

        NotificationHelper.showNotification(
            context,
            url,
            title,
            message,
            notificationId,
            NotificationKind.CouponRemind,
        )
    }
}
