/*
 * Runs on the worker thread that LOLaCommand.runAsync starts, and drives an OpenID Connect browser
 * login. It sets the shared OidcManager state to BEFORE_DISPLAYING_BROWSER and cancels the owner's
 * timer. It then passes the activity, URL and settings to OidcManager.startAuthentication along
 * with a result callback and a foreground callback. Both result paths build an AuIdLoginError,
 * clear the owner's busy flag under the owner's monitor, and post a CallbackDispatchTask to the
 * main looper. That task makes the final choice against the authentication state.
 */
package com.lanretix.android.lola.client.command;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lanretix.android.lola.client.oidc.OidcManager;
import com.lanretix.android.lola.client.oidc.OidcManager.AuthenticationState;
import com.lanretix.android.lola.client.oidc.OidcParam;

import lola.LolaErrorMapper;
import lola.LolaMessages;
import login.AuIdLogin.AuIdLoginError;
import login.AuIdLogin.AuIdUriCallback;
import login.AuIdLogin.CancelCallback;
import util.StringUtils;

/**
 * LOLaCommand.startAuthentication creates a new instance for each call. The fields keep the inputs
 * that the asynchronous callbacks below read later.
 */
class AuthenticationTask implements Runnable {

    public final LOLaCommand owner;
    public final Activity activity;
    public final String authUrl;
    public final OidcParam.AuthSettings oidcCallback;
    public final AuIdUriCallback callback;
    public final CancelCallback cancelListener;

    public AuthenticationTask(
            LOLaCommand target,
            Activity activity,
            String authUrl,
            OidcParam.AuthSettings oidcCallback,
            AuIdUriCallback callback
    ) {
        this.owner = target;
        this.activity = activity;
        this.authUrl = authUrl;
        this.oidcCallback = oidcCallback;
        this.callback = callback;
        this.cancelListener = null;
    }

    @Override
    public final void run() {
        // 状態をBEFORE_DISPLAYING_BROWSERに変更
        synchronized (OidcManager.getInstance().mLockAuthenticationState) {
            OidcManager.getInstance().setAuthenticationState(AuthenticationState.BEFORE_DISPLAYING_BROWSER);
        }

        LOLaCommand owner = this.owner;
        // cancelTimer takes the owner's monitor, which runAsync released before it started this
        // thread, so there is no deadlock here.
        owner.cancelTimer();
        OidcManager.getInstance().startAuthentication(activity, authUrl, oidcCallback, new OidcManager.Callback() {
            @Override
            public void onSuccess(Uri uri) {
                uri.toString();
                // 成功結果を構築
                String code = LolaMessages.buildMessageCode(0, "", "", "");
                AuIdLoginError error = new AuIdLoginError(0,
                        LolaMessages.formatMessage("", code));
                LOLaCommand owner = AuthenticationTask.this.owner;
                AuIdUriCallback callback = AuthenticationTask.this.callback;

                // 呼び出し元に結果を返す
                synchronized (owner) {
                    // busy is cleared under the same monitor that runAsync checks, so a new
                    // command can start once this result is posted. Posting to the main looper
                    // runs the caller's callback on the UI thread.
                    owner.busy = false;
                    new Handler(Looper.getMainLooper())
                            .post(new CallbackDispatchTask(callback, error, uri));
                }
            }

            @Override
            public void onFailure(OidcManager.OidcFailure error) {
                final LolaErrorMapper result = error.code;
                // The message code is built from the mapper's numeric code, appId and salt, not
                // from the raw OIDC error.
                String code = LolaMessages.buildMessageCode(result.code, "", result.appId, result.salt);
                String message;
                // Both the error and the description must be non-empty to be folded into the
                // message. If either is empty, only the mapper's format and the code are used.
                if (StringUtils.isNotEmpty(error.error) && StringUtils.isNotEmpty(error.errorDescription)) {
                    message = String.format("", result.messageFormat, code, error.error, error.errorDescription);
                } else {
                    message = LolaMessages.formatMessage(result.messageFormat, code);
                }
                // The mapper's code is kept as the result code, and CallbackDispatchTask routes
                // any code other than 0 to onFailure.
                AuIdLoginError converted = new AuIdLoginError(result.code, message);
                LOLaCommand owner = AuthenticationTask.this.owner;
                AuIdUriCallback callback = AuthenticationTask.this.callback;

                // 呼び出し元に結果を返す
                synchronized (owner) {
                    owner.busy = false;
                    // The failure path posts a null URI, and CallbackDispatchTask does not read
                    // the URI on the failure route.
                    new Handler(Looper.getMainLooper())
                            .post(new CallbackDispatchTask(callback, converted, null));
                }
            }
        }, new OidcManager.ForegroundCallback() {
            @Override
            public void onForegroundChanged(boolean status) {
                // The listener is called only when one is set; with a null listener, foreground
                // changes do nothing.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
    }
}
