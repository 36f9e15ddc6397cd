/*
 * Receives an authorisation response as the intent's data URI and copies its code, state and
 * error_description query parameters into extras. It then starts LoginActivity in the parent
 * package returned by RoleFactory and finishes its own task. Each delivery is handled entirely
 * within onCreate, and no state is kept.
 */
package com.lanretix.android.ast.client.scheme;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import com.appdynamics.eumagent.runtime.d_2;
import com.appdynamics.eumagent.runtime.q_2;
import com.lanretix.android.ast.client.LogUtil;
import com.lanretix.android.ast.client.login.LoginActivity;
import com.lanretix.android.ast.client.role.RoleFactory;

public class OidcSchemeActivity extends Activity {
    private static final String RES_CODE = "code";
    private static final String RES_ERROR_DESCRIPTION = "error_description";
    private static final String RES_STATE = "state";

    static {
        try {
            if (!d_2.a) {
                d_2.a = true;
            }
        } catch (Throwable e) {
        }
    }

    public OidcSchemeActivity() {
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        q_2.a(this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    private void exit() {
        finishAndRemoveTask();
    }

    public void onConfigurationChanged(Configuration configuration) {
        q_2.f(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    public void onCreate(Bundle bundle) {
        q_2.i(this, 0);
        super.onCreate(bundle);
        String code;
        LogUtil.d("#debug#", "OidcSchemeActivity");
        Uri data = getIntent().getData();
        String parentName;
        String errorDescription = null;
        String state;
        // Absent query parameters come back as null. For a URI ending in ?code=abc&state=xyz, code
        // is "abc", state is "xyz" and errorDescription is null.
        if (data != null) {
            code = data.getQueryParameter(RES_CODE);
            state = data.getQueryParameter(RES_STATE);
            errorDescription = data.getQueryParameter(RES_ERROR_DESCRIPTION);
        } else {
            code = null;
            state = null;
        }
        parentName = RoleFactory.getParentName(getApplicationContext());
        LogUtil.d("#debug#", "OidcSchemeActivity errorDescription:" + errorDescription);
        Intent intent = new Intent();
        // With no URI at all, code and state are null and the error extra is set to
        // "InternalError", so that extra is never null in this case.
        if (data == null) {
            intent.putExtra("loginOidcResErrorDescription", "InternalError");
        } else {
            intent.putExtra("loginOidcResErrorDescription", errorDescription);
        }
        intent.putExtra("loginOidcAuthzAuResCode", code);
        intent.putExtra("loginOidcAuthzAuResState", state);
        intent.putExtra("loginClientPackageName", getPackageName());
        // The target is LoginActivity inside the parent package, which may differ from this app.
        // loginClientPackageName identifies which client forwarded the result.
        intent.setClassName(parentName, LoginActivity.class.getName());
        intent.putExtra("isSchemaFromOidc", true);
        startActivity(intent);
        // Finishes and removes this task right after forwarding, so the activity never stays on
        // screen.
        exit();
    }

    public void onDestroy() {
        q_2.i(this, 6);
        super.onDestroy();
    }

    public void onPause() {
        q_2.i(this, 3);
        super.onPause();
    }

    public void onRestart() {
        q_2.i(this, 5);
        super.onRestart();
    }

    public void onResume() {
        q_2.h(this);
        super.onResume();
    }

    public void onStart() {
        q_2.i(this, 1);
        super.onStart();
    }

    public void onStop() {
        q_2.i(this, 4);
        super.onStop();
    }
}
