/*
 * Declares how callers get intents that hand a payment request to the payment app, open a view,
 * and check whether a trusted payment app is installed. Callers build Factory with any Context and
 * call create() to get the package's concrete provider, which takes its PackageManager from the
 * context kept here.
 */
package jp.co.valvilio.pay.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * 支払いアクションを実行するためのインテントを生成する
 */
public interface PaymentIntentProvider {

    /**
     * 支払いリクエストをアプリに送信するためのインテントを作成
     *
     * @param paymentRequest 支払いリクエストデータ
     * @return 支払いリクエストのインテント
     */
    @NonNull
    Intent createPaymentIntent(@NonNull PaymentRequest paymentRequest);

    /**
     * ACTION_VIEWのインテントを作成
     *
     * @return ACTION_VIEWのインテント
     */
    @SuppressWarnings("SameReturnValue")
    @NonNull
    Intent createViewIntent();

    /**
     * 信頼できる楽天ペイアプリが利用可能かを返す
     */
    @SuppressWarnings("SameReturnValue")
    boolean isPayAppAvailable();

    final class Factory {

        /**
         * Holds the application context rather than the one passed in, so the factory does not pin
         * an Activity; the provider reads its PackageManager from here.
         */
        public final Context context;

        /**
         * ファクトリーのインスタンスを作成
         *
         * @param context コンテキスト
         */
        public Factory(@NonNull Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Each call returns a new provider built from this factory; no provider is cached between
         * calls.
         */
        @NonNull
        public final synchronized PaymentIntentProvider create() {
            return new RakutenPayIntentProvider(this);
        }

    }
}
