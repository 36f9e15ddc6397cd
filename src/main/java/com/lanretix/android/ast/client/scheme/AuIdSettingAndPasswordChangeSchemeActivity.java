/*
 * Turns a VIEW deep link on host "application.start" into one of three login flows, each run by
 * another activity in this package. The URI is checked first, and a bad one closes the activity
 * straight away. A "via" query value of "reminder" starts password recovery. Otherwise the stored
 * login state picks either the agreement flow, with a callback that can chain to a further
 * request, or the auth-token flow. Every path ends in finishAndRemoveTask, so this activity only
 * hands off and shows nothing itself.
 */
package com.lanretix.android.ast.client.scheme;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import com.appdynamics.eumagent.runtime.d_2;
import com.appdynamics.eumagent.runtime.q_2;
import com.lanretix.android.ast.ASTaCore.aSTCore;
import com.lanretix.android.ast.ASTaCore.aSTCoreResult;
import com.lanretix.android.ast.ASTaCore.aSTLoginInfo;
import com.lanretix.android.ast.ILoginResponse;
import com.lanretix.android.ast.client.LogUtil;
import com.lanretix.android.ast.client.UserAgent;
import com.lanretix.android.ast.client.Util;
import com.lanretix.android.ast.client.login.LoginActivity;
import com.lanretix.android.ast.client.login.LoginManager;
import com.lanretix.android.ast.client.login.LoginMyRequestActivity;
import com.lanretix.android.ast.client.login.LoginResponse;

import java.util.Collections;
import java.util.Map;

public class AuIdSettingAndPasswordChangeSchemeActivity extends Activity {
    static {
        try {
            if (!d_2.a) {
                d_2.a = true;
            }
        } catch (Throwable e) {}
    }

    /**
     * A null intent is replaced with an empty one, so callers with no extras of their own can pass
     * null; launchAgreement passes one that already carries the "loginResponse" extra. The request
     * string both picks the target activity and travels as the "loginRequest" extra.
     */
    private void doLoginWithUserOperation(Intent intent, String loginRequest) {
        if (intent == null) {
            intent = new Intent();
        }
        setCommonParamInIntent(intent);
        intent.setClassName(this.getPackageName(), getRequestActivityName(loginRequest));
        intent.putExtra("loginRequest", loginRequest);
        intent.putExtra("loginRequestFromScheme", true);
        startActivity(intent);
    }

    /**
     * finishAndRemoveTask ends this activity and also removes its task, so the deep-link entry
     * does not stay in recents.
     */
    private void exit() {
        LogUtil.d("#debugScheme", "AuIdSettingAndPasswordChangeSchemeActivity.exit >= LOLLIPOP finishAndRemoveTask");
        finishAndRemoveTask();
    }

    /**
     * Only "agreementFromScheme" maps to LoginMyRequestActivity; any other request, such as
     * "getAuthTokenFromScheme" or "passwordRecoveryFromScheme", goes to LoginActivity.
     * loginRequest must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private String getRequestActivityName(String loginRequest) {
        Class<?> activityClz;

        switch (loginRequest) {
            case "agreementFromScheme":
                activityClz = LoginMyRequestActivity.class;
                break;
            default:
                activityClz = LoginActivity.class;
                break;
        }
        return activityClz.getName();
    }

    private boolean isCallingFromSelf() {
        boolean isCallingFromSelf = false;
        String callingPackageName = "";
        // getCallingActivity returns null unless this activity was started for a result, so a
        // plain deep-link launch leaves the package name "" and gives false.
        ComponentName cn = getCallingActivity();
        if (null != cn) {
            callingPackageName = cn.getPackageName();
        }

        String ownPackageName = this.getPackageName();
        LogUtil.d("#debugScheme", "AuIdSettingAndPasswordChangeSchemeActivity.isCallingFromSelf callingPackageName=" +
                callingPackageName + " ownPackageName=" +
                ownPackageName);
        if (ownPackageName.equals(callingPackageName)) {
            isCallingFromSelf = true;
        }
        return isCallingFromSelf;
    }

    /**
     * Needs an exact, case-sensitive match, so a differently cased host is rejected.
     */
    private boolean isHostValid(String host) {
        if (null == host) {
            return false;
        }

        if (!host.equals("application.start")) {
            return false;
        }
        return true;
    }

    /**
     * Sets up the login core as parent for this package, then asks it for this package's login
     * state. Failed setup, a null core and a non-OK state query all count as logged out, which
     * sends onCreate to the auth-token flow. getInstance depends on the LoginManager.newInstance
     * call that onCreate makes first.
     */
    private boolean isLogin() {
        boolean isLogin;

        String myPackageName = getPackageName();
        aSTLoginInfo loginInfo = new aSTLoginInfo();
        LoginManager loginMgr = LoginManager.getInstance();
        aSTCoreResult ret = loginMgr.doInitAsParent(getApplicationContext(), myPackageName, loginInfo, false);

        if (ret.getCode() != 0) {
            LogUtil.d("#debugScheme", "AuIdSettingAndPasswordChangeSchemeActivity.isLogin doInitAsParent failed");
            return false;
        }

        aSTCore core = loginMgr.getASTCore();

        if (null == core) {
            LogUtil.d("#debugScheme", "AuIdSettingAndPasswordChangeSchemeActivity.isLogin core==null");
            return false;
        }

        // The state is written into loginInfo, and the singleton list limits the query to this
        // package.
        aSTCoreResult result = core.getLoginState(Collections.singletonList(myPackageName), loginInfo);

        if (result != aSTCoreResult.OK) {
            LogUtil.d("#debugScheme",
                    "AuIdSettingAndPasswordChangeSchemeActivity.isLogin core.getLoginState result=" + result.getCode());
            return false;
        }

        int loginState = loginInfo.getLoginState();
        isLogin = SchemeUtil.isLogin(loginState);

        return isLogin;
    }

    /**
     * Checks run in this order: action, data URI, scheme, host. A missing or empty query counts as
     * valid, so the mandatory-parameter check applies only once at least one parameter has been
     * parsed. For example, a URI on application.start with no query passes, but one with "?x=1"
     * must also satisfy isMandatoryParametersSet.
     */
    private boolean isParametersValid(Intent inteIntent) {
        if (!Intent.ACTION_VIEW.equals(inteIntent.getAction())) {
            return false;
        }

        Uri uri = inteIntent.getData();
        if (null == uri) {
            return false;
        }

        String scheme = uri.getScheme();
        if (!SchemeUtil.isSchemeValid(scheme)) {
            return false;
        }

        String host = uri.getHost();
        if (!isHostValid(host)) {
            return false;
        }

        String query = uri.getQuery();
        Map<String, String> parameters = SchemeUtil.getParameter(query);
        if (parameters == null || parameters.size() == 0) {
            return true;
        }
        return SchemeUtil.isMandatoryParametersSet(scheme, host, parameters);
    }

    /**
     * A null map, a missing "via" key or any other value gives false and leads onCreate to the
     * initial-setup branch, so "Reminder" in a different case does not count.
     */
    private boolean isPasswordChange(Map<String, String> parameters) {
        if (null == parameters) {
            return false;
        }
        String via = parameters.get("via");
        if (via == null) {
            return false;
        }
        return via.equals("reminder");
    }

    private void launchAgreement() {
        LogUtil.d("#debugScheme", "AuIdSettingAndPasswordChangeSchemeActivity.launchAgreement");

        // onError only logs, so a failed agreement starts nothing further.
        ILoginResponse.Stub response = new ILoginResponse.Stub() {

            @Override
            public void onError(String loginRequest, int errorCode, android.os.Bundle result) {
                LogUtil.d("#debugScheme",
                        "AuIdSettingAndPasswordChangeSchemeActivity.launchAgreement onError() loginRequest="
                                + loginRequest + " errorCode=" + errorCode);

            }

            @Override
            public void onSuccess(String loginRequest, android.os.Bundle result) {

                LogUtil.d("#debugScheme",
                        "AuIdSettingAndPasswordChangeSchemeActivity.launchAgreement onSuccess() loginRequest="
                                + loginRequest + " result=" + result);

                // A valid next request is launched through doLoginWithUserOperation, so it opens
                // LoginActivity unless it is "agreementFromScheme" again.
                String nextRequest = result.getString("loginNextRequest");

                if (Util.isStringValid(nextRequest)) {
                    doLoginWithUserOperation(null, nextRequest);
                }
            }

        };

        Intent intent = new Intent();
        // The stub is wrapped in LoginResponse so it can travel as an intent extra.
        LoginResponse lResponse = new LoginResponse(response);
        intent.putExtra("loginResponse", lResponse);

        doLoginWithUserOperation(intent, "agreementFromScheme");
    }

    private void launchGetAuthToken() {
        LogUtil.d("#debugScheme", "AuIdSettingAndPasswordChangeSchemeActivity.launchGetAuthToken");

        doLoginWithUserOperation(null, "getAuthTokenFromScheme");
    }

    private void launchPasswordRecovery() {
        LogUtil.d("#debugScheme", "AuIdSettingAndPasswordChangeSchemeActivity.launchPasswordRecovery");

        doLoginWithUserOperation(null, "passwordRecoveryFromScheme");
    }

    /**
     * The parent and client package names are both this package. isCallingFromSelf is evaluated
     * again for each launch.
     */
    private void setCommonParamInIntent(Intent intent) {
        intent.putExtra("loginParentPackageName", getPackageName());
        intent.putExtra("loginClientPackageName", getPackageName());
        intent.putExtra("loginGaTrackerID", "");
        intent.putExtra("schemeCallingFromSelf", isCallingFromSelf());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        q_2.i(this, 0);
        super.onCreate(savedInstanceState);

        // The LoginManager instance is created before validation and before isLogin reads it
        // through getInstance.
        LoginManager.newInstance(getApplicationContext(), this.getPackageName());

        Intent intent = getIntent();
        boolean isParametersValid = isParametersValid(intent);

        if (!isParametersValid) {
            LogUtil.d("#debugScheme", "AuIdSettingAndPasswordChangeSchemeActivity parameter error");
            exit();
            return;
        }

        // UserAgent is set up before the branch split. The password branch calls getUA again with
        // the via value, which is then always "reminder".
        UserAgent.init(getApplicationContext());
        UserAgent.getUA("");

        Uri inteUri = intent.getData();
        String scheme = inteUri.getScheme();
        String query = inteUri.getQuery();
        // The query is parsed a second time here. If the parse gives null, isPasswordChange simply
        // returns false.
        Map<String, String> parameters = SchemeUtil.getParameter(query);

        LogUtil.d("#debugScheme", "AuIdSettingAndPasswordChangeSchemeActivity uri=" + inteUri.toString());

        boolean isPasswordChange = isPasswordChange(parameters);

        if (isPasswordChange) {
            // パスワード更新
            String via = parameters.get("via");
            UserAgent.getUA(via);
            this.launchPasswordRecovery();
        } else {
            // au ID 初期設定
            LogUtil.d("#debugScheme", "AuIdSettingAndPasswordChangeSchemeActivity oldScheme=" + scheme);
            // Logged in leads to the agreement flow, and logged out leads to the auth-token flow.
            boolean isLogin = isLogin();
            if (isLogin) {
                this.launchAgreement();
            } else {
                this.launchGetAuthToken();
            }
        }

        // Reached after either launch, so this activity closes right after starting the next one.
        exit();
    }

    @Override
    public void onDestroy() {
        q_2.i(this, 6);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        q_2.i(this, 3);
        super.onPause();
    }

    @Override
    public void onRestart() {
        q_2.i(this, 5);
        super.onRestart();
    }

    @Override
    public void onStart() {
        q_2.i(this, 1);
        super.onStart();
    }

    @Override
    public void onStop() {
        q_2.i(this, 4);
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        q_2.a(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        q_2.f(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onResume() {
        q_2.h(this);
        super.onResume();
    }
}
