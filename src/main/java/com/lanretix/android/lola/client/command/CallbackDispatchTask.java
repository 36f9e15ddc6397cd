/*
 * Runs on the main thread to finish an authentication attempt started by AuthenticationTask. It
 * clears the prepared flag, then reads the authentication state and resets it to NOT_EXECUTING in
 * one step. The state it read decides the outcome: if the state was already NOT_EXECUTING, nothing
 * is reported. If it was CANCELING, a code-57 cancel error is reported. In any other state, the
 * carried result goes to onSuccess or onFailure.
 */
package com.lanretix.android.lola.client.command;

import android.net.Uri;

import com.lanretix.android.lola.client.oidc.OidcManager;
import com.lanretix.android.lola.client.oidc.OidcManager.AuthenticationState;

import lola.LolaMessages;
import login.AuIdLogin.AuIdLoginError;
import login.AuIdLogin.AuIdUriCallback;

class CallbackDispatchTask implements Runnable {

    public final AuIdUriCallback callback;
    public final AuIdLoginError result;
    public final Uri uri;

    public CallbackDispatchTask(
            AuIdUriCallback callback,
            AuIdLoginError result,
            Uri uri
    ) {
        this.callback = callback;
        this.result = result;
        this.uri = uri;
    }

    @Override
    public final void run() {
        // 準備未実行に戻す
        synchronized (OidcManager.getInstance().mLockPrepare) {
            // This runs on every dispatch, whatever the outcome, so each attempt leaves the
            // prepared flag false.
            OidcManager.getInstance().setIsPrepared(false);
        }

        // 認証状態を取得
        AuthenticationState currentStatus;
        // The read and the reset happen under one lock, so a concurrent cancelAuthentication
        // cannot change the state between them.
        synchronized (OidcManager.getInstance().mLockAuthenticationState) {
            currentStatus = OidcManager.getInstance().getAuthenticationState();
            // 状態をNOT_EXECUTINGに変更
            OidcManager.getInstance().setAuthenticationState(AuthenticationState.NOT_EXECUTING);
        }

        // 認証状態 != NOT_EXECUTING
        if (AuthenticationState.NOT_EXECUTING != currentStatus) {
            // 認証状態 = CANCELING
            if (AuthenticationState.CANCELING == currentStatus) {
                // OpenID Connectライブラリのデータをクリアする
                OidcManager.getInstance().deleteData();

                // エラー結果を構築
                String code = LolaMessages.buildMessageCode(57, "", "", "");
                // The cancel path replaces the carried result, even a successful one, after
                // deleting the OIDC data.
                String message = LolaMessages.formatMessage("ログイン操作がキャンセルされました。", code);
                AuIdLoginError result = new AuIdLoginError(57, message);
                callback.onFailure(result);
            }
            else {
                // For example, AuthenticationTask.onSuccess builds code 0 with a URI, which goes
                // to onSuccess. A mapped failure code goes to onFailure, and the null URI is not
                // used.
                if (0 == this.result.code) {
                    // 認証URI通知に成功した場合
                    callback.onSuccess(uri);
                }
                else {
                    // 認証URI通知に失敗した場合
                    callback.onFailure(result);
                }
            }
        }
    }
}
