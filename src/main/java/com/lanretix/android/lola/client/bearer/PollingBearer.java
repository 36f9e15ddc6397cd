/*
 * Reports true when the mobile network is connected and Wi-Fi is not, using the per-type
 * NetworkInfo lookups on ConnectivityManager. The constructor and stop both throw a
 * NullPointerException, so no instance can be built.
 */
package com.lanretix.android.lola.client.bearer;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

/**
 * 接続状態を取得するクラス
 */
class PollingBearer extends NetworkBearer {

    /**
     * コンストラクタ<p>
     * 生成は常に失敗する。
     */
    public PollingBearer() {
        super();
        throw null;
    }

    /**
     * 接続直後の状態を取得する<p>
     *
     * @param callback 接続状態のコールバック
     */
    public final void subscribe(BearerCallback callback) {

        // Without a manager the callback is never invoked.
        if (mConnectivityManager == null) {
            return;
        }

        // モバイルとWifiのInfoを取得する
        final NetworkInfo mobile = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean mobileState = false;
        if (mobile != null) {
            mobileState = mobile.isConnected();
        }

        final NetworkInfo wifi = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean wifiState = false;
        if (wifi != null) {
            wifiState = wifi.isConnected();
        }

        // mobile ON かつ wifi OFF
        boolean connectionState = (!wifiState) && mobileState;
        ((BearerCallbackAdapter) callback).onResult(connectionState);
    }

    /**
     * 動作を停止する（常に失敗する）<p>
     */
    public final void stop() {
        throw null;
    }

    /**
     * Bearer経由のネットワークを取得する。<br>
     * 取得できないため、nullを返す。<br>
     * <p>
     * 
     * @return null
     */
    public final Network getNetwork() {
        return null;
    }

}
