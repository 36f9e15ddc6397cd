/*
 * Waits for a cellular network with internet capability through
 * ConnectivityManager.requestNetwork. It reports true when such a network becomes available, or
 * false after a two-second timer. The network callback and the timer race for the same result:
 * each cancels and clears mTimer, then delivers to mCallback under the instance lock and clears
 * it, so only the first of the two reaches the caller. stop unregisters the request and is also
 * called by subscribe and by the timeout.
 */
package com.lanretix.android.lola.client.bearer;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 接続状態を取得するクラス <br>
 * NetworkCallbackでモバイル回線の接続を待つ
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class NetworkCallbackBearer extends NetworkBearer {

    /** ConnectivityManagerのコールバック関数 */
    public final ConnectivityManager.NetworkCallback networkCallback =
        new ConnectivityManager.NetworkCallback() {

            /** {@inheritDoc} */
            @Override
            public final void onAvailable(Network network) {
                // Stored before taking the lock so that getNetwork returns it once it is reported;
                // nothing else in the class clears it.
                mNetwork = network;
                synchronized (NetworkCallbackBearer.this) {
                    try {
                        // Cancelling the timer here keeps the timeout from firing after a network
                        // has been found.
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        mTimer = null;
                    } catch (NullPointerException e) {
                        e.getMessage();
                    }
                }
                new Thread() {
                    @Override
                    public final void run() {
                        // Locks the instance so delivery cannot interleave with the timeout task;
                        // whichever runs first nulls mCallback, and the other finds nothing to
                        // call.
                        synchronized (NetworkCallbackBearer.this) {
                            try {
                                if (mCallback != null) {
                                    mCallback.onResult(true);
                                }
                                mCallback = null;
                            } catch (NullPointerException e) {
                                e.getMessage();
                            }
                        }
                    }
                }.start();
            }
        };
    /** 接続状態のコールバック関数 */
    public BearerCallback mCallback;
    /** 取得したnetwork */ 
    public Network mNetwork;
    /** タイムアウト実施用タイマ */
    public Timer mTimer;
    /**
     * コンストラクタ<p>
     *
     * @param connectivityManager 接続状態を取得するSystemServer
     */
    public NetworkCallbackBearer(ConnectivityManager connectivityManager) {
        mConnectivityManager = connectivityManager;
    }

    /**
     * 接続直後の状態を取得する<p>
     *
     * @param callback 接続状態のコールバック
     */
    public final void subscribe(BearerCallback callback) {
        // Overwrites any earlier callback, which then receives nothing more from this bearer.
        this.mCallback = callback;
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // モバイルを接続する優先とする
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        final NetworkRequest networkRequest = builder.build();

        // Timeout of 2000 ms: if onAvailable has not run by then, the task unregisters the request
        // and reports false.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    synchronized (NetworkCallbackBearer.this) {
                        try {
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            mTimer = null;
                        } catch (NullPointerException e) {
                            e.getMessage();
                        }
                    }
                    // Called outside the first lock block; stop is itself synchronized on the same
                    // instance.
                    stop();
                    synchronized (NetworkCallbackBearer.this) {
                        try {
                            if (mCallback != null) {
                                mCallback.onResult(false);
                            }
                            mCallback = null;
                        } catch (NullPointerException e) {
                            e.getMessage();
                        }
                    }
                }
            } , 2000);
        try {
            // Unregisters first so the same networkCallback is not registered twice. On the first
            // call it was never registered, and stop swallows the resulting
            // IllegalArgumentException.
            stop();
            mConnectivityManager.requestNetwork(networkRequest, networkCallback);
        } catch (SecurityException e) {
            e.getMessage();
        }
    }

    /**
     * 動作を停止する<p>
     */
    public final synchronized void stop() {
        try {
            // The manager is kept, so the request can be made again after stop.
            // IllegalArgumentException covers a callback that was never registered.
            if(mConnectivityManager != null)
                mConnectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (NullPointerException | IllegalArgumentException e) {
            e.getMessage();
        }
    }

    /**
     * Bearer経由のネットワークを取得する<p>
     * 
     * @return ネットワーク
     */
    public final Network getNetwork() {
        // Null until onAvailable has run at least once.
        return mNetwork;
    }

}
