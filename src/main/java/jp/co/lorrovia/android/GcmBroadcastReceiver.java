/*
 * Filters incoming push broadcasts and hands accepted ones to GcmIntentService. On Android N and
 * later PushInitializer.checkGcm must pass, on O and later checkChannel must pass too, and a
 * message without the "s" level extra is dropped.
 */
package jp.co.lorrovia.android;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.WakefulBroadcastReceiver;

import jp.co.lorrovia.push.PushInitializer;

/**
 * プッシュ通知のレシーバです。
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // OS バージョンに応じて通知を受け取れる状態かチェックします

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!PushInitializer.checkGcm(context)) {
                return;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!PushInitializer.checkChannel(context)) {
                return;
            }
        }

        // レベルが無いメッセージは無視します.
        String level = intent.getExtras().getString("s");
        // The extras bundle is read without a null check, so the broadcast must carry one.
        if (level == null) {
            return;
        }

        // サービスにジョブを登録します.
        GcmIntentService.enqueue(context, intent);
    }
}
