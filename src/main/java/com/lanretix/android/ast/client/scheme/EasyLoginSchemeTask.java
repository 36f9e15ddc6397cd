/*
 * Runs one of three login flows, each triggered by a scheme, on a background thread and closes the
 * hosting activity when the flow ends. Each public start method copies its arguments into fields,
 * and its thread then initialises analytics, sends a start event and calls prepare, which obtains
 * the core object and the current login state. A logged-in state leads to the authenticated core
 * call. Otherwise, or when the core refuses that call synchronously, the matching no-auth-header
 * variant runs. A step that has already sent the analytics end event calls the next step with
 * reporting turned off, and every completion path goes through exit.
 */
package com.lanretix.android.ast.client.scheme;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanretix.android.ast.ASTaCore.aSTCore;
import com.lanretix.android.ast.ASTaCore.aSTCoreResult;
import com.lanretix.android.ast.ASTaCore.aSTLoginInfo;
import com.lanretix.android.ast.ASTaCore.interfaces.astCoreCallback;
import com.lanretix.android.ast.client.LogUtil;
import com.lanretix.android.ast.client.UserAgent;
import com.lanretix.android.ast.client.Util;
import com.lanretix.android.ast.client.ga.GAManager;
import com.lanretix.android.ast.client.login.LoginManager;

import java.util.Collections;

/**
 * Fields hold the inputs of the latest start call and are read by the thread that call spawns, so
 * a second start call on the same instance would overwrite the values the first thread reads.
 * m_aSTCore and mLoginState are assigned only when prepare gets that far.
 */
class EasyLoginSchemeTask {
    /**
     * Analytics method names, one per flow. The start method copies its name into mMethodName,
     * which then tags the start and end events of that flow.
     */
    private static final String METHOD_NAME_AU_ONE_CLICK_LOGIN = "au One-Click\u30ed\u30b0\u30a4\u30f3";
    private static final String METHOD_NAME_AU_ID_ONE_CLICK_LOGIN = "au ID One-Click\u30ed\u30b0\u30a4\u30f3";
    private static final String METHOD_NAME_AU_ID_TOKEN_UPDATE = "au ID Token\u30a2\u30c3\u30d7\u30c7\u30fc\u30c8";
    private static final String TOKEN_REFRESH_FALSE = "0";
    private static final String TOKEN_REFRESH_TRUE = "1";
    private Activity mActivity;
    private GAManager mGa;
    private String mOneTimeToken;
    private String mSecretKey;
    private String mTimestamp;
    private String mUserToken;
    private aSTCore m_aSTCore;
    /**
     * Login state read by prepare; SchemeUtil.isLogin treats 2, 3 and 4 as logged in.
     */
    private int mLoginState;
    private String mMethodName;
    private Context mContext;

    public EasyLoginSchemeTask() {
    }

    /**
     * Entry for the one-click login flow. oneTimeToken, secretKey and timestamp feed the
     * authenticated call, while the no-auth-header fallback uses only oneTimeToken.
     */
    public void startBravoVelClickLogin(Activity activity, Context context, String oneTimeToken, String secretKey, String timestamp) {
        LogUtil.d("#debugScheme", "EasyLoginSchemeTask.startBravoVelClickLogin");
        this.mMethodName = METHOD_NAME_AU_ONE_CLICK_LOGIN;
        this.mActivity = activity;
        this.mContext = context;
        this.mOneTimeToken = oneTimeToken;
        this.mSecretKey = secretKey;
        this.mTimestamp = timestamp;
        // The Runnable reads the fields assigned just above, so those assignments must come before
        // start is called.
        new Thread(new Runnable() {
            public void run() {
                // Analytics is set up before prepare runs, because prepare's failure path sends
                // its end event through mGa.
                GAManager.init(EasyLoginSchemeTask.this.mContext);
                EasyLoginSchemeTask.this.mGa = GAManager.getInstance();
                EasyLoginSchemeTask.this.mGa.sendApiStartEvent("", EasyLoginSchemeTask.this.mMethodName, context);
                // There are three outcomes. If prepared and logged in, the authenticated call runs
                // with fallback allowed. If prepared but not logged in, the no-auth-header call
                // runs and reports the end event itself. If prepare failed, the no-auth-header
                // call runs with reporting off, since prepare has already sent the end event.
                if (EasyLoginSchemeTask.this.prepare()) {
                    if (SchemeUtil.isLogin(EasyLoginSchemeTask.this.mLoginState)) {
                        EasyLoginSchemeTask.this.doBravoVelClickLogin(true);
                    } else {
                        EasyLoginSchemeTask.this.do5n1NoAuthHeader(true);
                    }
                    return;
                }
                EasyLoginSchemeTask.this.do5n1NoAuthHeader(false);
            }
        }).start();
    }

    /**
     * Calls the authenticated one-click login with the stored token, key and timestamp and a fixed
     * "0" argument, logged as refresh=0. The callback reports the outcome and exits. The
     * synchronous return value decides the fallback: any result other than OK, with allowFallback
     * set, is reported once here. The no-auth-header call then follows with reporting off, so the
     * end event is not sent twice.
     */
    private void doBravoVelClickLogin(boolean allowFallback) {
        LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n1 ts=" + this.mTimestamp + " refresh=0");
        astCoreCallback callback = new astCoreCallback() {
            public void onResult(aSTCoreResult result, String str) {
                String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(result.getCode());
                LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n1 onResult result=" + errorForGAEasyLogin + " output=" + str);
                EasyLoginSchemeTask.this.mGa.sendApiEndEvent("", EasyLoginSchemeTask.this.mMethodName, errorForGAEasyLogin);
                EasyLoginSchemeTask.this.exit();
            }
        };
        aSTCoreResult bravoVelClickLogin = this.m_aSTCore.bravoVelClickLogin(this.mOneTimeToken, this.mSecretKey, this.mTimestamp, "0", callback);
        if (allowFallback && bravoVelClickLogin != aSTCoreResult.OK) {
            String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(bravoVelClickLogin.getCode());
            StringBuilder sb = new StringBuilder();
            sb.append("EasyLoginSchemeTask.do5n1 fallback result=");
            sb.append(errorForGAEasyLogin);
            sb.append(" klabResult=");
            sb.append(bravoVelClickLogin.getCode());
            LogUtil.d("#debugScheme", sb.toString());
            this.mGa.sendApiEndEvent("", this.mMethodName, errorForGAEasyLogin);
            do5n1NoAuthHeader(false);
        }
    }

    /**
     * Fallback that passes only the one-time token to the static aSTCore entry point, so it does
     * not need m_aSTCore and can run after prepare has failed. sendGa controls whether this step
     * reports the end event, both in the callback and when the call is refused synchronously.
     */
    private void do5n1NoAuthHeader(boolean sendGa) {
        LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n1NoAuthHeader");
        astCoreCallback callback = new astCoreCallback() {
            public void onResult(aSTCoreResult result, String str) {
                LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n1NoAuthHeader onResult result=" + result + " output=" + str);
                if (sendGa) {
                    String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(result.getCode());
                    EasyLoginSchemeTask.this.mGa.sendApiEndEvent("", EasyLoginSchemeTask.this.mMethodName, errorForGAEasyLogin);
                }
                EasyLoginSchemeTask.this.exit();
            }
        };
        aSTCoreResult bravoVelClickLoginAPI = aSTCore.bravoVelClickLoginAPI(this.mOneTimeToken, callback);
        // When the call is refused here, exit is called directly instead of waiting on the
        // callback.
        if (bravoVelClickLoginAPI != aSTCoreResult.OK) {
            if (sendGa) {
                String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(bravoVelClickLoginAPI.getCode());
                LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n1NoAuthHeader result=" + errorForGAEasyLogin);
                // The flow name is written as the constant here; it equals mMethodName, because
                // only startBravoVelClickLogin leads to this method.
                this.mGa.sendApiEndEvent("", METHOD_NAME_AU_ONE_CLICK_LOGIN, errorForGAEasyLogin);
            }
            exit();
        }
    }

    /**
     * Same shape as startBravoVelClickLogin, with procType 0 for the authenticated call. scheme is
     * only logged.
     */
    public void startAuIdOneClickLogin(Activity activity, Context context, String scheme, String path, String oneTimeToken, String secretKey, String timestamp) {
        LogUtil.d("#debugScheme", "EasyLoginSchemeTask.startAuIdOneClickLogin");
        this.mMethodName = METHOD_NAME_AU_ID_ONE_CLICK_LOGIN;
        this.mActivity = activity;
        this.mContext = context;
        this.mOneTimeToken = oneTimeToken;
        this.mSecretKey = secretKey;
        this.mTimestamp = timestamp;
        new Thread(new Runnable() {
            public void run() {
                GAManager.init(EasyLoginSchemeTask.this.mContext);
                EasyLoginSchemeTask.this.mGa = GAManager.getInstance();
                EasyLoginSchemeTask.this.mGa.sendApiStartEvent("", EasyLoginSchemeTask.this.mMethodName, EasyLoginSchemeTask.this.mContext);
                if (EasyLoginSchemeTask.this.prepare()) {
                    LogUtil.d("#debugScheme", "EasyLoginSchemeTask.startAuIdOneClickLogin Scheme=" + scheme);
                    if (SchemeUtil.isLogin(EasyLoginSchemeTask.this.mLoginState)) {
                        EasyLoginSchemeTask.this.doAuIdOneClickLogin(0, true);
                    } else {
                        EasyLoginSchemeTask.this.do5n2NoAuthHeader(true);
                    }
                    return;
                }
                // Reporting is off because prepare has already sent the end event for this flow.
                EasyLoginSchemeTask.this.do5n2NoAuthHeader(false);
            }
        }).start();
    }

    /**
     * procType is passed through unchanged, and the only caller passes 0. Fallback works as in
     * doBravoVelClickLogin.
     */
    private void doAuIdOneClickLogin(int procType, boolean allowFallback) {
        LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n2 ts=" + this.mTimestamp + " procType=" + procType);
        aSTCoreResult result;
        astCoreCallback callback = new astCoreCallback() {
            public void onResult(aSTCoreResult callbackResult, String str) {
                String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(callbackResult.getCode());
                LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n2 onResult result=" + errorForGAEasyLogin + " output=" + str);
                EasyLoginSchemeTask.this.mGa.sendApiEndEvent("", EasyLoginSchemeTask.this.mMethodName, errorForGAEasyLogin);
                EasyLoginSchemeTask.this.exit();
            }
        };
        result = this.m_aSTCore.auIDOneClickLogin(this.mOneTimeToken, this.mSecretKey, this.mTimestamp, procType, callback);
        if (allowFallback && result != aSTCoreResult.OK) {
            String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(result.getCode());
            StringBuilder sb = new StringBuilder();
            sb.append("EasyLoginSchemeTask.do5n2 fallback result=");
            sb.append(errorForGAEasyLogin);
            sb.append(" klabResult=");
            sb.append(result.getCode());
            LogUtil.d("#debugScheme", sb.toString());
            this.mGa.sendApiEndEvent("", this.mMethodName, errorForGAEasyLogin);
            do5n2NoAuthHeader(false);
        }
    }

    /**
     * No-auth-header variant for the startAuIdOneClickLogin flow. Only the one-time token and a
     * fixed procType of 0 reach the static aSTCore call, the same value the authenticated path
     * receives from its caller. Reporting and exit follow the rules of do5n1NoAuthHeader.
     */
    private void do5n2NoAuthHeader(boolean sendGa) {
        LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n2NoAuthHeader procType=" + 0);
        astCoreCallback callback = new astCoreCallback() {
            public void onResult(aSTCoreResult result, String str) {
                LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n2NoAuthHeader onResult result=" + result.getCode() + " output=" + str);
                if (sendGa) {
                    String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(result.getCode());
                    EasyLoginSchemeTask.this.mGa.sendApiEndEvent("", EasyLoginSchemeTask.this.mMethodName, errorForGAEasyLogin);
                }
                EasyLoginSchemeTask.this.exit();
            }
        };
        aSTCoreResult auIDOneClickLoginAPI = aSTCore.auIDOneClickLoginAPI(this.mOneTimeToken, 0, callback);
        // Unlike do5n1NoAuthHeader, this step logs the refused result code even when sendGa is
        // false.
        if (auIDOneClickLoginAPI != aSTCoreResult.OK) {
            StringBuilder sb = new StringBuilder();
            sb.append("EasyLoginSchemeTask.do5n2NoAuthHeader result=");
            sb.append(auIDOneClickLoginAPI.getCode());
            LogUtil.d("#debugScheme", sb.toString());
            if (sendGa) {
                String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(auIDOneClickLoginAPI.getCode());
                this.mGa.sendApiEndEvent("", this.mMethodName, errorForGAEasyLogin);
            }
            exit();
        }
    }

    /**
     * Token-update flow. Unlike the two login flows, it stores userToken instead of a one-time
     * token, and both the resolver and its no-auth-header variant read mUserToken.
     */
    public void startAuIdTokenUpdate(Activity activity, Context context, String scheme, String path, String secretKey, String timestamp, String userToken) {
        LogUtil.d("#debugScheme", "EasyLoginSchemeTask.startAuIdTokenUpdate");
        this.mMethodName = METHOD_NAME_AU_ID_TOKEN_UPDATE;
        this.mActivity = activity;
        this.mContext = context;
        this.mSecretKey = secretKey;
        this.mTimestamp = timestamp;
        this.mUserToken = userToken;
        new Thread(new Runnable() {
            public void run() {
                GAManager.init(EasyLoginSchemeTask.this.mContext);
                EasyLoginSchemeTask.this.mGa = GAManager.getInstance();
                EasyLoginSchemeTask.this.mGa.sendApiStartEvent("", EasyLoginSchemeTask.this.mMethodName, EasyLoginSchemeTask.this.mContext);
                if (EasyLoginSchemeTask.this.prepare()) {
                    LogUtil.d("#debugScheme", "EasyLoginSchemeTask.startAuIdTokenUpdate Scheme=" + scheme);
                    if (SchemeUtil.isLogin(EasyLoginSchemeTask.this.mLoginState)) {
                        EasyLoginSchemeTask.this.doAuIdTokenUpdate(0, true);
                    } else {
                        EasyLoginSchemeTask.this.do5n3NoAuthHeader(true);
                    }
                    return;
                }
                EasyLoginSchemeTask.this.do5n3NoAuthHeader(false);
            }
        }).start();
    }

    /**
     * procType appears only in the log; auIDToken_resolver takes the user token, secret key and
     * timestamp. Fallback works as in doBravoVelClickLogin.
     */
    private void doAuIdTokenUpdate(int procType, boolean allowFallback) {
        LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n3 ts=" + this.mTimestamp + " procType=" + procType);
        aSTCoreResult result;
        astCoreCallback callback = new astCoreCallback() {
            public void onResult(aSTCoreResult callbackResult, String str) {
                String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(callbackResult.getCode());
                LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n3 onResult result=" + errorForGAEasyLogin + " output=" + str);
                EasyLoginSchemeTask.this.mGa.sendApiEndEvent("", EasyLoginSchemeTask.this.mMethodName, errorForGAEasyLogin);
                EasyLoginSchemeTask.this.exit();
            }
        };
        result = this.m_aSTCore.auIDToken_resolver(this.mUserToken, this.mSecretKey, this.mTimestamp, callback);
        if (allowFallback && result != aSTCoreResult.OK) {
            String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(result.getCode());
            StringBuilder sb = new StringBuilder();
            sb.append("EasyLoginSchemeTask.do5n3 fallback result=");
            sb.append(errorForGAEasyLogin);
            sb.append(" klabResult=");
            sb.append(result.getCode());
            LogUtil.d("#debugScheme", sb.toString());
            this.mGa.sendApiEndEvent("", this.mMethodName, errorForGAEasyLogin);
            do5n3NoAuthHeader(false);
        }
    }

    /**
     * Fallback for the token update that passes only mUserToken to the static resolver entry, so
     * it works without m_aSTCore. Reporting and exit follow the rules of do5n1NoAuthHeader.
     */
    private void do5n3NoAuthHeader(boolean sendGa) {
        LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n3NoAuthHeader");
        astCoreCallback callback = new astCoreCallback() {
            public void onResult(aSTCoreResult result, String str) {
                LogUtil.d("#debugScheme", "EasyLoginSchemeTask.do5n3NoAuthHeader onResult result=" + result.getCode() + " output=" + str);
                if (sendGa) {
                    String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(result.getCode());
                    EasyLoginSchemeTask.this.mGa.sendApiEndEvent("", EasyLoginSchemeTask.this.mMethodName, errorForGAEasyLogin);
                }
                EasyLoginSchemeTask.this.exit();
            }
        };
        aSTCoreResult auIDToken_resolverAPI = aSTCore.auIDToken_resolverAPI(this.mUserToken, callback);
        if (auIDToken_resolverAPI != aSTCoreResult.OK) {
            StringBuilder sb = new StringBuilder();
            sb.append("EasyLoginSchemeTask.do5n3NoAuthHeader result=");
            sb.append(auIDToken_resolverAPI.getCode());
            LogUtil.d("#debugScheme", sb.toString());
            if (sendGa) {
                String errorForGAEasyLogin = Util.getErrorForGAEasyLogin(auIDToken_resolverAPI.getCode());
                this.mGa.sendApiEndEvent("", this.mMethodName, errorForGAEasyLogin);
            }
            exit();
        }
    }

    /**
     * Posts to the main looper so the finish happens on the UI thread, whichever thread calls exit
     * (the worker thread or a core callback). When no activity is stored, the posted task does
     * nothing.
     */
    private void exit() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (EasyLoginSchemeTask.this.mActivity != null) {
                    LogUtil.d("#debugScheme", "EasyLoginSchemeTask.exit mActivity.finishAndRemoveTask()");
                    EasyLoginSchemeTask.this.mActivity.finishAndRemoveTask();
                }
            }
        });
    }

    /**
     * Prepares the core for this package and copies the package's login state into mLoginState,
     * returning true on success. Each of the three failures (init returning a non-zero code, no
     * core object, getLoginState not OK) is logged and reported as the end event, and false is
     * returned. The first two failures report the UNKNOWN_ERROR mapping instead of the actual
     * code.
     */
    private boolean prepare() {
        String error;
        StringBuilder sb;
        String reason;
        aSTLoginInfo info = new aSTLoginInfo();
        LoginManager instance = LoginManager.getInstance();
        // The same info object is passed to doInitAsParent and to getLoginState, and the state is
        // read from it after getLoginState succeeds.
        aSTCoreResult doInitAsParent = instance.doInitAsParent(this.mContext, this.mContext.getPackageName(), info, false);
        if (doInitAsParent.getCode() != 0) {
            error = Util.getErrorForGAEasyLogin(aSTCoreResult.UNKNOWN_ERROR.getCode());
            sb = new StringBuilder();
            sb.append(this.mMethodName);
            reason = " doInitAsParent error result=";
        } else {
            aSTCore astCore = instance.getASTCore();
            if (astCore == null) {
                error = Util.getErrorForGAEasyLogin(aSTCoreResult.UNKNOWN_ERROR.getCode());
                sb = new StringBuilder();
                sb.append(this.mMethodName);
                reason = " init aSTCore error result=";
            } else {
                this.m_aSTCore = astCore;
                // UserAgent is initialised before getUA builds the request agent, and the agent is
                // set before the login-state request is made.
                UserAgent.init(this.mContext);
                this.m_aSTCore.setRequestAgent(UserAgent.getUA(""));
                // The query covers only this app's own package name, so the returned state belongs
                // to this client.
                aSTCoreResult loginState = this.m_aSTCore.getLoginState(Collections.singletonList(this.mContext.getPackageName()), info);
                if (loginState == aSTCoreResult.OK) {
                    LogUtil.d("#debugScheme", this.mMethodName + " loginState=" + info.getLoginState());
                    this.mLoginState = info.getLoginState();
                    return true;
                }
                error = Util.getErrorForGAEasyLogin(loginState.getCode());
                sb = new StringBuilder();
                sb.append(this.mMethodName);
                reason = " getLoginState error result=";
            }
        }
        // All three failure branches meet here. sb already holds the method name, and reason and
        // error complete the line, for example "<method> getLoginState error result=<mapped
        // error>".
        sb.append(reason);
        sb.append(error);
        LogUtil.d("#debugScheme", sb.toString());
        this.mGa.sendApiEndEvent("", this.mMethodName, error);
        return false;
    }
}
