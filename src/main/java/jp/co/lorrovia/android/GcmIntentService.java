/*
 * Handles push messages queued by GcmBroadcastReceiver as background work. onHandleIntent
 * processes only regular messages for a logged-in user, and handleMessage turns the "m", "u" and
 * "s" extras into one notification.
 */
package jp.co.lorrovia.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import jp.co.lorrovia.android.preference.UserPreferences;
import jp.co.lorrovia.push.PushInitializer;

/**
 * プッシュ通知のサービス
 */
public class GcmIntentService extends JobIntentService {

    /**
     * ジョブをエンキューします.
     * @param context コンテキスト
     * @param work インテント
     */
    static void enqueue(Context context, Intent work) {
        // JobIntentService needs one job id per service class, so every enqueue for this service
        // uses 1000.
        enqueueWork(context, GcmIntentService.class, 1000, work);
    }

    private void handleMessage(Bundle extras) {

        // メッセージを受け取ります.
        String msg = extras.getString("m");
        String url = extras.getString("u");
        String level = extras.getString("s");
        if (level == null) {
            return;
        }

        // Only level "00" passes the "u" URL to the notification; any other level shows the
        // message without a URL, and both calls pass the same last argument, 1.
        if (level.equals("00")) {
            PushInitializer.showNotification(this, url, msg, 1);
        } else {
            PushInitializer.showNotification(this, null, msg, 1);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Bundle extras = intent.getExtras();
        String messageType = GoogleCloudMessaging.getInstance(this).getMessageType(intent);

        // Empty extras skip all handling but still reach the wake-lock release at the end.
        if (!extras.isEmpty()) {

            // 送信エラーと削除通知は無視し、通常メッセージのみ処理します
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                if (UserPreferences.getInstance().isLoggedIn()) {

                    // プッシュ通知のメッセージ処理
                    handleMessage(extras);
                }
            }
        }

        // ウェイクロックを解放します
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
