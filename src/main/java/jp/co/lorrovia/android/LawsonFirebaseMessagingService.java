/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the Salesforce Marketing Cloud
 * SDK. Incoming Marketing Cloud pushes and each refreshed device token are passed on inside the
 * SDK's ready callback. Incoming messages are dropped when the user has push turned off.
 */
package jp.co.lorrovia.android;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import java.util.Map;

import jp.co.lorrovia.android.manager.AppPreferences;

/**
 * FCMメッセージサービス
 */
public class LawsonFirebaseMessagingService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Map<String, String> data = remoteMessage.getData();
    String title = data.get("title");
    String message = data.get("body");
    String link = data.get("url");

    AppPreferences appPreferences = AppPreferences.getInstance();

    // The push setting is checked before any routing, so when push is disabled even Marketing
    // Cloud messages are ignored.
    if (!appPreferences.isPushEnabled()) {
      return;
    }

    if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
      MarketingCloudSdk.requestSdk(new MarketingCloudSdk.WhenReadyListener() {
        @Override
        public void ready(MarketingCloudSdk marketingCloud) {
          marketingCloud.getPushMessageManager().handleMessage(remoteMessage);
        }
      });
    } else if (remoteMessage.getNotification() == null && !TextUtils.isEmpty(message)) {
      // ここでは通知を生成しない
    }
  }

  @Override
  public void onNewToken(final String token) {
    super.onNewToken(token);
    // The token is forwarded whatever the push setting is. The hand-off waits for the SDK's ready
    // callback, so it also works before the SDK has finished starting.
    MarketingCloudSdk.requestSdk(new MarketingCloudSdk.WhenReadyListener() {
      @Override
      public void ready(MarketingCloudSdk marketingCloud) {
        marketingCloud.getPushMessageManager().setPushToken(token);
      }
    });

  }
}
