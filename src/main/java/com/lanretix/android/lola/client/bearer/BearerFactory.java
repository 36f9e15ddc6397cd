/*
 * Builds the bearer that watches the cellular connection; the only implementation handed out is
 * NetworkCallbackBearer, wrapping the given ConnectivityManager.
 */
package com.lanretix.android.lola.client.bearer;

import android.net.ConnectivityManager;

/**
 * モバイル回線接続状態取得クラスを生成する。<p>
 */
public class BearerFactory {

    /**
     * モバイル回線接続状態取得クラスのインスタンスを生成する。<p>
     * NetworkCallbackBearerクラスを生成する。
     *
     * @param connectivityManager 接続状態を取得するSystemServer
     * @return モバイル回線接続状態取得クラスのインスタンス
     */
    public static NetworkBearer create(ConnectivityManager connectivityManager) {
        return new NetworkCallbackBearer(connectivityManager);
    }
}
