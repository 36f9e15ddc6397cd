/*
 * Singleton that holds the request of the running authorization. startAuthentication creates a
 * fresh state, nonce and code verifier, stores them with the caller's callbacks, and opens a
 * Custom Tabs or WebView activity. A later call to finishAuthentication, cancelAuthentication,
 * lunchCustomTabsFailed or retryFailed delivers one result. A "login_required" redirect may be
 * answered once with a rebuilt request from getOidcAuthzAuReqRetryUrl. Request data is guarded by
 * this object's monitor, the prepared flag by mLockPrepare, and the authentication state by
 * mLockAuthenticationState.
 */
package com.lanretix.android.lola.client.oidc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import lola.ErrorCodes;
import lola.LolaErrorMapper;
import util.StringUtils;

/**
 * Runs one OpenID Connect authorization at a time: builds the request, shows it in a Custom Tab
 * (or a WebView when Chrome cannot host one) and turns the redirect into a Callback result.
 */
public class OidcManager {

    /**
     * In this class only the two DISPLAYING_BROWSER values are written and only CANCELING is read;
     * the other values come in through setAuthenticationState.
     */
    public enum AuthenticationState {
        NOT_EXECUTING,
        BEFORE_DISPLAYING_BROWSER,
        AFTER_DISPLAYING_BROWSER,
        DISPLAYING_BROWSER_CUSTOMTABS,
        DISPLAYING_BROWSER_WEBVIEW,
        CANCELING
    }

    /**
     * startAuthentication resets this to INIT; WAIT_CANCEL is set only through setResumeState.
     */
    public enum ResumeState {
        INIT,
        WAIT_CANCEL
    }

    public interface Callback {
        void onSuccess(Uri uri);

        void onFailure(OidcFailure error);
    }

    public interface ForegroundCallback {
        void onForegroundChanged(boolean status);
    }

    /** A failed authorization: the result entry and the error fields of the redirect, if any. */
    public static class OidcFailure {
        /**
         * code is the ErrorCodes entry. error and errorDescription are filled only when the
         * redirect carried an error parameter and are null for every other failure.
         */
        public final LolaErrorMapper code;
        public final String error;
        public final String errorDescription;

        public OidcFailure(LolaErrorMapper code, String error, String errorDescription) {
            this.code = code;
            this.error = error;
            this.errorDescription = errorDescription;
        }
    }

    /** OIDC error with which the provider asks for the request to be sent again. */
    private static final String RETRY_ERROR = "login_required";

    private static final OidcManager instance = new OidcManager();

    /**
     * The getter and setter of authenticationState do not take this lock. A caller that must check
     * and write the state as one step holds it, as startAuthentication does.
     */
    public final Object mLockAuthenticationState = new Object();
    /**
     * deleteData takes this lock while holding the manager's monitor, so the order is monitor
     * first, then this lock; startAuthentication takes the two one after the other.
     */
    public final Object mLockPrepare = new Object();

    private AuthenticationState authenticationState = AuthenticationState.NOT_EXECUTING;
    private ResumeState resumeState = ResumeState.INIT;
    private boolean prepared;
    /**
     * Allows one retry per authorization; cleared by startAuthentication and deleteData.
     */
    private boolean retried;
    /**
     * Null before the first start and after deleteData. In that case finishAuthentication reports
     * USER_CANCEL and the retry methods refuse.
     */
    private OidcParam oidcParam;
    private String clientId;
    private Callback callback;
    private ForegroundCallback foregroundCallback;

    public static OidcManager getInstance() {
        return instance;
    }

    public AuthenticationState getAuthenticationState() {
        return authenticationState;
    }

    public void setAuthenticationState(AuthenticationState state) {
        authenticationState = state;
    }

    public synchronized ResumeState getResumeState() {
        return resumeState;
    }

    public synchronized void setResumeState(ResumeState state) {
        resumeState = state;
    }

    public void setIsPrepared(boolean isPrepared) {
        prepared = isPrepared;
    }

    public synchronized OidcParam getOidcParam() {
        return oidcParam;
    }

    /** Forgets the request of the last authorization. */
    public synchronized void deleteData() {
        oidcParam = null;
        retried = false;
        synchronized (mLockPrepare) {
            prepared = false;
        }
    }

    private static String redirectUrl(OidcParam.AuthSettings settings) {
        if (StringUtils.isNotEmpty(settings.redirectUrl)) {
            return settings.redirectUrl;
        }
        if (StringUtils.isNotEmpty(settings.customUrl)) {
            return settings.customUrl;
        }
        return settings.packageName + "://lola/callback";
    }

    private static String buildAuthUrl(String clientId, OidcParam param) {
        OidcParam.AuthSettings settings = param.settings;
        // An environment not found in OidcEndpoints.authUrls, or a null one, falls back to the
        // "release" entry.
        Object base = StringUtils.lookup(settings.environment, OidcEndpoints.authUrls);
        // PKCE: only the SHA-256 of the code verifier is sent, marked S256, and the verifier stays
        // in param. session_id is added only when the settings have one.
        Uri.Builder builder = Uri.parse(base == null ? (String) OidcEndpoints.authUrls.get("release") : (String) base)
                .buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", redirectUrl(settings))
                .appendQueryParameter("scope", StringUtils.isNotEmpty(settings.scope) ? settings.scope : "openid")
                .appendQueryParameter("state", param.state)
                .appendQueryParameter("nonce", param.nonce)
                .appendQueryParameter("code_challenge", OidcParam.sha256Base64(param.codeVerifier))
                .appendQueryParameter("code_challenge_method", "S256");
        if (StringUtils.isNotEmpty(settings.sessionId)) {
            builder.appendQueryParameter("session_id", settings.sessionId);
        }
        return builder.build().toString();
    }

    /**
     * Each call replaces state, nonce and verifier, so a redirect answering an earlier request no
     * longer matches param.state.
     */
    private static void newRequest(OidcParam param) {
        param.state = OidcParam.generateState();
        param.nonce = OidcParam.generateState();
        param.codeVerifier = OidcParam.generateCodeVerifier();
    }

    /**
     * Prepares the request and opens it. The result arrives later through callback.
     */
    public void startAuthentication(final Activity activity, String clientId, OidcParam.AuthSettings settings,
                                    Callback callback, ForegroundCallback foregroundCallback) {
        // The request and its URL are built before any lock is taken; only storing them needs the
        // monitor.
        final OidcParam param = new OidcParam(activity, settings);
        newRequest(param);
        param.authUrl = buildAuthUrl(clientId, param);
        // Stored together under the monitor, so getOidcParam and the result methods never see a
        // new callback with an old request.
        synchronized (this) {
            this.clientId = clientId;
            this.oidcParam = param;
            this.retried = false;
            this.callback = callback;
            this.foregroundCallback = foregroundCallback;
            this.resumeState = ResumeState.INIT;
        }
        synchronized (mLockPrepare) {
            prepared = true;
        }

        final Intent intent = new Intent();
        final AuthenticationState shown;
        // Custom Tabs receives only the URL. The WebView activity also receives the redirect URL,
        // which it needs to recognise the redirect itself.
        if (ChromeChecker.isCustomTabsSupported(activity)) {
            intent.setClassName(activity.getPackageName(), OidcCustomTabsActivity.class.getName());
            intent.putExtra("com.lanretix.android.lola.oidcAuthenticationUrl", param.authUrl);
            shown = AuthenticationState.DISPLAYING_BROWSER_CUSTOMTABS;
        } else {
            intent.setClassName(activity.getPackageName(), OidcWebViewActivity.class.getName());
            intent.putExtra("com.lanretix.android.lola.oidcWebViewStartUrl", param.authUrl);
            intent.putExtra("com.lanretix.android.lola.oidcWebViewRedirectUrl", redirectUrl(settings));
            shown = AuthenticationState.DISPLAYING_BROWSER_WEBVIEW;
        }
        synchronized (mLockAuthenticationState) {
            // When a cancel is already in progress nothing is opened. The stored request and
            // callback stay, and no result is sent from here.
            if (AuthenticationState.CANCELING == authenticationState) {
                return;
            }
            authenticationState = shown;
        }
        // Posted to the UI thread, so this method can be called from another thread and returns
        // before the activity starts.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Taking and clearing the callback in one locked step delivers at most one result per start,
     * even if finish and cancel race. Foreground reports stop as well.
     */
    private Callback takeCallback() {
        synchronized (this) {
            Callback result = callback;
            callback = null;
            foregroundCallback = null;
            return result;
        }
    }

    /**
     * Does nothing when the result was already delivered or no authorization was started.
     */
    private void fail(LolaErrorMapper code, String error, String description) {
        Callback target = takeCallback();
        if (target != null) {
            target.onFailure(new OidcFailure(code, error, description));
        }
    }

    /**
     * The redirect came back: a code with the request's state succeeds, anything else fails.
     */
    public void finishAuthentication(Uri uri) {
        // Checks run in order: a missing uri or request gives USER_CANCEL, an error parameter
        // gives SERVER_ERROR, and a missing code or wrong state gives INVALID_STATE. For example,
        // "?code=abc&state=X" with param.state "X" passes the whole uri to onSuccess; the code is
        // not exchanged here.
        OidcParam param = getOidcParam();
        if (uri == null || param == null) {
            fail(ErrorCodes.USER_CANCEL, null, null);
            return;
        }
        String error = uri.getQueryParameter("error");
        if (StringUtils.isNotEmpty(error)) {
            fail(ErrorCodes.SERVER_ERROR, error, uri.getQueryParameter("error_description"));
            return;
        }
        if (!StringUtils.isNotEmpty(uri.getQueryParameter("code"))
                || param.state == null || !param.state.equals(uri.getQueryParameter("state"))) {
            fail(ErrorCodes.INVALID_STATE, null, null);
            return;
        }
        Callback target = takeCallback();
        if (target != null) {
            target.onSuccess(uri);
        }
    }

    /** The user left the login screen without a redirect. */
    public void cancelAuthentication() {
        fail(ErrorCodes.USER_CANCEL, null, null);
    }

    public void lunchCustomTabsFailed() {
        fail(ErrorCodes.FAILURE, null, null);
    }

    public void retryFailed(LolaErrorMapper result) {
        fail(result, null, null);
    }

    /** True when the provider asked once for the request to be sent again. */
    public synchronized boolean isRetryRequired(Uri uri) {
        // Only the "login_required" error counts, and retried is not checked here;
        // getOidcAuthzAuReqRetryUrl enforces the single retry.
        return uri != null && oidcParam != null && RETRY_ERROR.equals(uri.getQueryParameter("error"));
    }

    /**
     * A new request to send after a retry redirect. Only one retry is made per authorization.
     */
    public synchronized OidcParam.RetryUrl getOidcAuthzAuReqRetryUrl(Uri uri) {
        // A second retry, or one without a request, gives FAILURE with no URL, which the caller
        // can pass to retryFailed.
        if (oidcParam == null || retried) {
            return new OidcParam.RetryUrl(ErrorCodes.FAILURE, null);
        }
        retried = true;
        // The same client id and settings are reused with a new state, nonce and verifier, so the
        // earlier redirect's state stops matching.
        newRequest(oidcParam);
        oidcParam.authUrl = buildAuthUrl(clientId, oidcParam);
        return new OidcParam.RetryUrl(ErrorCodes.SUCCESS, oidcParam.authUrl);
    }

    /**
     * The callback is read under the monitor but called outside it, so its code never runs while
     * holding the lock.
     */
    public void onForegroundChange(boolean foreground) {
        ForegroundCallback target;
        synchronized (this) {
            target = foregroundCallback;
        }
        if (target != null) {
            target.onForegroundChanged(foreground);
        }
    }

    /**
     * Uses the activity that started the request. CLEAR_TOP with SINGLE_TOP delivers the finish
     * extra to an existing OidcCustomTabsActivity rather than creating a new one. Does nothing
     * without a request.
     */
    public void cancelCustomTabs() {
        OidcParam param = getOidcParam();
        if (param == null || param.activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(param.activity.getPackageName(), OidcCustomTabsActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("com.lanretix.android.lola.oidcCustomTabsFinish", true);
        param.activity.startActivity(intent);
    }

    /**
     * Same flags as cancelCustomTabs but with no extra, bringing an existing OidcWebViewActivity
     * back to the top.
     */
    public void cancelWebView() {
        OidcParam param = getOidcParam();
        if (param == null || param.activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(param.activity.getPackageName(), OidcWebViewActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        param.activity.startActivity(intent);
    }
}
