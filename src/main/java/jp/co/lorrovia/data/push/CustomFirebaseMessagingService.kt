/*
 * Receives Firebase Cloud Messaging pushes and routes each one. Nothing happens while app
 * notifications are disabled. Braze messages go to the Braze SDK, Marketing Cloud messages go to
 * the SFMC push module, and any other message is shown locally through NotificationHelper. Local
 * display first tries the notification payload's title and body, then falls back to the data map's
 * title and body. Refreshed FCM tokens are forwarded to Marketing Cloud.
 */
package jp.co.lorrovia.data.push

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import jp.co.lorrovia.domain.scenes.push.NotificationKind
import jp.co.lorrovia.utils.NotificationHelper

class CustomFirebaseMessagingService : FirebaseMessagingService() {
    
    companion object {
        /**
         * Lower bound of the notification id range; each local notification gets an id drawn at
         * random from DEFAULT_ID through Int.MAX_VALUE.
         */
        const val DEFAULT_ID = 0
    }

    /**
     * Called when message is received.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // 送信元の取得
        remoteMessage.from

        // メッセージデータの取得
        val data = remoteMessage.data
        val title = data["title"]
        val body = data["body"]
        val url = data["url"]

        // 通知の許可がなければ終了
        if (!NotificationHelper.isNotificationEnabled(applicationContext)) {
            // This check runs before the Braze and Marketing Cloud branches, so while
            // notifications are disabled neither SDK receives the message.
            return
        }

        if (data.isEmpty()) {
        }

        val notification = remoteMessage.notification
        if (notification != null) {
            notification.body
        }

        // Brazeのプッシュであれば Braze SDK 側で処理する
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            // A true result means Braze has taken the message, so returning here keeps it from
            // also being shown by the code below.
            return
        }

        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            SFMCSdk.requestSdk {
                // The message belongs to Marketing Cloud Handle push
                it.mp { pushModule ->
                    pushModule.pushMessageManager.handleMessage(remoteMessage)
                }
            }
        } else {
            // 上記以外はローカルで通知を処理

            if (notification != null) {
                // 3.タイトルと本文が明示されていればそれを優先して通知を表示
                if (!notification.title.isNullOrBlank() && !notification.body.isNullOrBlank()) {
                    // The url still comes from the data map, even though the title and body come
                    // from the notification payload.
                    NotificationHelper.showNotification(
                        this,
                        url,
                        notification.title,
                        notification.body,
                        (DEFAULT_ID..Int.MAX_VALUE).random(),
                        NotificationKind.FirebaseCloudMessaging
                    )
                    // Without this return, a message that also carries a data body would reach the
                    // fallback below and show a second notification.
                    return  // ここは分岐後に処理を落ち込ませないように
                }
            }

        // 4.本文が空の場合は通知を表示しない
        if (!body.isNullOrBlank()) {
            // 5.通知を表示
            NotificationHelper.showNotification(this,
                url,
                title,
                body,
                (DEFAULT_ID .. Int.MAX_VALUE).random(),
                NotificationKind.FirebaseCloudMessaging
            )
        }
        }


    }

    /**
     * Hands each refreshed token to the Marketing Cloud push module, which is reached through
     * requestSdk like the message path above.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        SFMCSdk.requestSdk {
            it.mp { pushModule ->
                pushModule.pushMessageManager.setPushToken(token)
            }
        }
    }
}
