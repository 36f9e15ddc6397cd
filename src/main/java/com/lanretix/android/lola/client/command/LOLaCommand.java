/*
 * Command facade that coordinates LOLa library calls with the OIDC login. One shared instance is
 * held in value. The synchronous commands initializeLola, clearCache and storeSecureString run
 * under the instance monitor and return BUSY while an asynchronous command is running. The
 * asynchronous commands go through runAsync, which sets busy and starts a new thread. Each task
 * clears busy under the same monitor before it posts its result to the main looper. Results carry
 * an operation tag: "00" init, "02" authenticate, "03" fetch, "04" import, "05" refresh, "06"
 * clear cache, "08" store, "11" cancel.
 */
package com.lanretix.android.lola.client.command;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanretix.android.lola.client.oidc.OidcManager;
import com.lanretix.android.lola.client.oidc.OidcManager.AuthenticationState;
import com.lanretix.android.lola.client.oidc.OidcParam;
import com.lanretix.android.lola.secure.LOLaApi;
import com.lanretix.android.lola.secure.LOLaCore;
import com.lanretix.android.lola.secure.TokenResponse;
import com.lanretix.android.lola.secure.exception.LOLaException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;
import java.util.Timer;

import lola.ErrorCodes;
import lola.LolaErrorMapper;
import login.AuIdLogin.AsyncCallback;
import login.AuIdLogin.AuIdLoginError;
import login.AuIdLogin.AuIdUriCallback;
import manager.LolaManager;
import manager.LolaManager.Outcome;
import util.StringUtils;

public class LOLaCommand {

    /**
     * Process-wide instance; StubRunnable reads it.
     */
    public static final LOLaCommand value = new LOLaCommand();
    public final LolaManager lolaManager = LolaManager.INSTANCE;
    /**
     * Guards timer inside cancelTimer, nested inside the instance monitor.
     */
    public final Object lock = new Object();
    /**
     * Set only by runAsync. It is cleared by dispatchResult and by the AuthenticationTask
     * callbacks, and every read and write shown holds the instance monitor.
     */
    public boolean busy;
    /**
     * Set to null and cancelled by cancelTimer.
     */
    public Timer timer;
    public final SecureStorage secureStorage = new SecureStorage(this);

    public final synchronized boolean isProcessing() {
        return busy;
    }

    /**
     * Shared by the token tasks. busy is cleared before the callback runs on the main thread, so
     * the callback itself may start another command without getting BUSY.
     */
    public static void dispatchResult(AsyncCallback callback, AuIdLoginError result, LOLaCommand owner, LolaManager.Tokens tokens) {
        // 同期処理
        synchronized (owner) {
            // 実行中フラグを解除
            owner.busy = false;

            // メインスレッドでコールバックを実行
            new Handler(Looper.getMainLooper())
                    .post(new ResultDispatchTask(callback, result, tokens));
        }
    }

    /**
     * 認証をキャンセルする
     *
     * @return 実行結果コード
     */
    public final AuIdLoginError cancelAuthentication() {
        // 戻り値
        AuIdLoginError result;

        // 認証状態のロックを取得
        synchronized (OidcManager.getInstance().mLockAuthenticationState) {
            // Only states with a pending or displayed browser move to CANCELING.
            // CallbackDispatchTask later reads CANCELING and reports error 57. A displayed Custom
            // Tabs or WebView is also closed while the state lock is held.
            AuthenticationState currentStatus = OidcManager.getInstance().getAuthenticationState();
            Objects.toString(currentStatus);

            // 認証状態 = BEFORE_DISPLAYING_BROWSERまたはAFTER_DISPLAYING_BROWSER
            if (AuthenticationState.BEFORE_DISPLAYING_BROWSER == currentStatus ||
                    AuthenticationState.AFTER_DISPLAYING_BROWSER == currentStatus) {
                // 認証状態をCANCELINGに変更
                OidcManager.getInstance().setAuthenticationState(AuthenticationState.CANCELING);
            }
            // 認証状態 = DISPLAYING_BROWSER_CUSTOMTABS
            else if (AuthenticationState.DISPLAYING_BROWSER_CUSTOMTABS == currentStatus) {
                // 認証状態をCANCELINGに変更
                OidcManager.getInstance().setAuthenticationState(AuthenticationState.CANCELING);
                // 認証（Custom Tabs）をキャンセル
                OidcManager.getInstance().cancelCustomTabs();
            }
            // 認証状態 = DISPLAYING_BROWSER_WEBVIEW
            else if (AuthenticationState.DISPLAYING_BROWSER_WEBVIEW == currentStatus) {
                // 認証状態をCANCELINGに変更
                OidcManager.getInstance().setAuthenticationState(AuthenticationState.CANCELING);
                // 認証（WebView）をキャンセル
                OidcManager.getInstance().cancelWebView();
            }
            // 認証状態 = NOT_EXECUTING
            else if (AuthenticationState.NOT_EXECUTING == currentStatus) {
                // NOT_EXECUTING means nothing is running, so there is nothing to cancel.
                result = ErrorCodes.INVALID_STATE.create("11");
                return result;
            }
        }

        // Any other state, such as CANCELING from an earlier call, falls through to SUCCESS and
        // the state is left unchanged.
        result = ErrorCodes.SUCCESS.create("11");
        return result;
    }

    /**
     * Holding the monitor keeps the busy check and the reset from interleaving with runAsync. The
     * steps are: cancel the timer, clear the prepared flag, clear the core cache, and delete the
     * OIDC data.
     */
    public final synchronized AuIdLoginError clearCache() {
        AuIdLoginError result;

        // ステータス確認
        if (busy) {
            result = ErrorCodes.BUSY.create("06");
            return result;
        }

        // タイマーをキャンセル
        cancelTimer();

        // 認証準備状態をリセット
        synchronized (OidcManager.getInstance().mLockPrepare) {
            // 認証準備リクエスト未実行設定
            OidcManager.getInstance().setIsPrepared(false);
        }

        LolaManager manager = lolaManager;
        LolaErrorMapper status;
        try {
            manager.core.clearAllCache();
            status = ErrorCodes.SUCCESS;
        } catch (LOLaException error) {
            error.getMessage();
            // A failure here is mapped into the result but does not stop the OIDC data deletion
            // below, which runs in both cases.
            status = LolaErrorMapper.mapException(error, "06");
        }

        // OpenID Connectライブラリのデータを削除
        OidcManager.getInstance().deleteData();

        // 戻り値
        result = status.create("06");
        return result;
    }

    /**
     * LOLaライブラリで認証トークンを取得する
     *
     * @return 実行結果コード
     */
    public final AuIdLoginError fetchToken(AsyncCallback callback) {
        // 認証準備に成功している前提のチェック
        OidcParam param = OidcManager.getInstance().getOidcParam();
        // If state, nonce or authUrl is missing or empty, INVALID_STATE tagged "03" is returned at
        // once. No thread is started and busy is not touched.
        LolaErrorMapper success = ErrorCodes.SUCCESS;
        LolaErrorMapper result;
        // state、nonce、authUrlが取得できていること
        if (param != null &&
                StringUtils.isNotEmpty(param.state) &&
                StringUtils.isNotEmpty(param.nonce) &&
                StringUtils.isNotEmpty(param.authUrl)
        ) {
            result = success;
        } else {
            result = ErrorCodes.INVALID_STATE;
        }
        // This is an identity comparison against the same SUCCESS constant assigned above.
        if (result != success) {
            return result.create("03");
        }

        // 非同期処理を作成する
        Runnable task = new TokenFetchTask(this, callback);

        // 非同期処理を実施する
        return runAsync(task, "03");
    }

    /**
     * ASTの資格情報をLOLaライブラリに取り込んでトークンを取得する
     *
     * @param callback コールバック
     * @return 実行結果コード
     */
    public final AuIdLoginError importAstCredential(String secret, String ticket, AsyncCallback callback) {
        // 引き渡しデータをURLエンコード
        String secretFinal;
        String ticketFinal;
        try {
            // Both values are encoded before the task starts; for example, "a b" becomes "a+b". An
            // encoding error returns FAILURE "04" directly, without setting busy.
            secretFinal = URLEncoder.encode(secret, "UTF-8");
            ticketFinal = URLEncoder.encode(ticket, "UTF-8");
        } catch (UnsupportedEncodingException error) {
            error.getMessage();
            return ErrorCodes.FAILURE.create("04");
        }

        // 非同期処理を作成する
        Runnable task = new ImportTokenTask(this, secretFinal, ticketFinal, callback);

        // 非同期処理を実施する
        return runAsync(task, "04");
    }

    /**
     * LOLaライブラリを初期化する
     *
     * @param context       コンテキスト
     * @param clientId      クライアントID
     * @param clientSecret  クライアントシークレット
     * @param currentEnv    環境識別子
     * @return 実行結果コード
     */
    public final synchronized AuIdLoginError initializeLola(
            final Context context,
            final String clientId,
            final String clientSecret,
            final String currentEnv
    ) {
        // 戻り値
        AuIdLoginError result;

        // ステータス確認
        if (this.busy) {
            result = ErrorCodes.BUSY.create("00");
            return result;
        }

        LolaManager manager = lolaManager;
        // The library receives the application context rather than the caller's context.
        Context applicationContext = context.getApplicationContext();
        LOLaCore core = manager.core;
        LolaErrorMapper status;
        try {
            // 環境識別子に該当する環境がなければReleaseを使う
            Object env = StringUtils.lookup(currentEnv, LolaManager.ENVIRONMENTS);
            core.initialize(applicationContext, (LOLaCore.Env) (env == null ? LOLaCore.Env.Release : env));
            core.getVersion();
            core.getVersion();
            // manager.api is replaced only when buildApi returns. If any earlier step throws, the
            // previous api stays, and while it is null the token tasks report NOT_INITIALIZED.
            manager.api = core.buildApi(clientId, clientSecret);
            status = ErrorCodes.SUCCESS;
        } catch (LOLaException error) {
            error.getMessage();
            status = LolaErrorMapper.mapException(error, "00");
        }
        result = status.create("00");

        // 戻り値
        return result;
    }

    /**
     * 認証トークンをリフレッシュする
     *
     * @return 実行結果コード
     */
    public final AuIdLoginError refreshToken(AsyncCallback callback) {
        // 非同期処理を作成する
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                LOLaCommand owner = LOLaCommand.this;
                LolaManager manager = owner.lolaManager;
                Outcome outcome;
                try {
                    // Same pattern as ImportTokenTask, but it calls refreshAuthToken and uses the
                    // tag "05".
                    LOLaApi api = manager.api;
                    if (api == null) {
                        outcome = new Outcome(null, ErrorCodes.NOT_INITIALIZED, null);
                    } else {
                        TokenResponse response = api.refreshAuthToken();
                        LolaManager.Tokens tokens = new LolaManager.Tokens(response.getAccessToken(),
                                response.getExpiresIn(), response.getIdToken(), response.getBravovelToken(),
                                response.getBravovelUrl());
                        outcome = new Outcome(tokens);
                    }
                } catch (LOLaException error) {
                    error.getMessage();
                    outcome = new Outcome(error, "05");
                }
                AuIdLoginError result = outcome.mapper.buildResult("05", outcome.error);
                LOLaCommand.dispatchResult(callback, result, owner, outcome.tokens);
            }
        };

        // 非同期処理を実施する
        return runAsync(task, "05");
    }

    /**
     * ユーザ認証画面を表示してOpenID Connect認証を実施する。
     *
     * @param activity         アクティビティ
     * @param authUrl          OpenID Connect Auth URL
     * @param oidcSettings     OpenID Connectデータ
     * @param callback         認証結果コールバック
     * @return 実行結果コード
     */
    public final AuIdLoginError startAuthentication(
            final android.app.Activity activity,
            final String authUrl,
            final OidcParam.AuthSettings oidcSettings,
            final AuIdUriCallback callback
    ) {

        // 非同期処理を作成する
        Runnable task = new AuthenticationTask(this, activity, authUrl, oidcSettings, callback);

        // 非同期処理を実施する
        return runAsync(task, "02");
    }

    /**
     * 非同期処理の共通実装
     *
     * @param task          非同期処理
     * @param errorCode     結果に付与する識別コード
     * @return 実行結果コード
     */
    public final synchronized AuIdLoginError runAsync(Runnable task, String errorCode) {
        // 戻り値
        AuIdLoginError result;

        // ステータス確認
        if (this.busy) {
            // BUSY carries the caller's tag. For example, a fetchToken during a running import
            // returns BUSY "03".
            result = ErrorCodes.BUSY.create(errorCode);
            return result;
        }

        // ステータスを更新
        this.busy = true;

        // busy is set under the monitor before the thread starts, so a second call in between sees
        // it. Each task shown clears busy when it dispatches its result.
        new Thread(task).start();

        // 戻り値
        result = ErrorCodes.SUCCESS.create(errorCode);
        return result;
    }

    /**
     * 文字列をLOLaライブラリに保存する
     *
     * @param value 保存する文字列
     * @return 実行結果コード
     */
    public final synchronized AuIdLoginError storeSecureString(String value) {
        // 戻り値
        AuIdLoginError result;

        // ステータス確認
        if (this.busy) {
            result = ErrorCodes.BUSY.create("08");
            return result;
        }

        LolaManager manager = lolaManager;
        LolaErrorMapper status;
        try {
            LOLaApi api = manager.api;
            // Unlike the token tasks, a missing api here yields FAILURE rather than
            // NOT_INITIALIZED.
            if (api == null) {
                status = ErrorCodes.FAILURE;
            } else {
                api.storeSecureString(value);
                status = ErrorCodes.SUCCESS;
            }
        } catch (LOLaException error) {
            error.getMessage();
            status = LolaErrorMapper.mapException(error, "08");
        }
        result = status.create("08");

        // 戻り値
        return result;
    }

    /**
     * Takes the instance monitor and then lock, always in that order. clearCache calls it while it
     * already holds the monitor, which works because the monitor is reentrant.
     */
    public final synchronized void cancelTimer() {
        // タイマーが存在する場合はキャンセル
        synchronized (lock) {
            try {
                if (timer != null) {
                    timer.cancel();
                }
                timer = null;
            } catch (NullPointerException error) {
                error.getMessage();
            }
        }
    }
}
