/*
 * Base for bearers that report, through a boolean callback, whether a connection is available.
 * start stores the caller's callback and hands subclasses an adapter, so subclasses report to the
 * adapter and never call the caller directly. stop and getNetwork are left to subclasses.
 */
package com.lanretix.android.lola.client.bearer;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * モバイル回線の接続状態を取得するクラスの親クラス
 */
public abstract class NetworkBearer {
    /** 接続状態のコールバック関数 */
    public BearerCallback callback;

    /**
     *  接続の状態を確認して結果はコールバックで呼び出し元のクラスへ返す。<br>
     *  メソッド中に渡されたコールバックを保持する。<p>
     *
     * @param callback 接続状態のコールバック
     */
    public final void start(BearerCallback callback) {
        this.callback = callback;

        // The adapter reads callback when the result arrives, not at this point.
        subscribe(new BearerCallbackAdapter(this));
    }

    /**
     * 接続状態を調べる<p>
     *
     * @param callback 接続状態のコールバック
     */
    public abstract void subscribe(BearerCallback callback);

    /**
     * 接続状態を調べる（停止）<p>
     */
    public abstract void stop();

    /**
     * Bearer経由のネットワークを取得する<p>
     * 
     * @return ネットワーク
     */
    public abstract Network getNetwork();

    /**
     * 接続状態を返す関数オブジェクト
     */
    public interface BearerCallback {
        /**
         * 接続状態を返す<p>
         *
         * @param connectState 接続結果
         */
        void onResult(boolean connectState);
    }

    /** ConnectivityManager */
    public ConnectivityManager mConnectivityManager;

}
