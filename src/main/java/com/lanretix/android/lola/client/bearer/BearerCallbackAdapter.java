/*
 * Forwards a bearer result to the callback stored on the owning NetworkBearer, then clears that
 * field so that later results are dropped.
 */
package com.lanretix.android.lola.client.bearer;

/**
 * 親オブジェクトが保持するコールバックへ結果を転送するアダプタ<br>
 * 転送後は親オブジェクトのコールバックを破棄するため、
 * 2回目以降のコールバックは何も行わない<p>
 */
class BearerCallbackAdapter implements NetworkBearer.BearerCallback {
    public final NetworkBearer mOwner;

    /**
     * コンストラクタ
     *
     * @param owner 親オブジェクト
     */
    public BearerCallbackAdapter(NetworkBearer owner) {
        mOwner = owner;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResult(boolean result) {
        if (mOwner.callback != null) {
            mOwner.callback.onResult(result);
        }
        // Cleared even when already null, so only the first onResult after start reaches the
        // caller.
        mOwner.callback = null;
    }
}
