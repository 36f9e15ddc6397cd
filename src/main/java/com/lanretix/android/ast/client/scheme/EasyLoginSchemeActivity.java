/*
 * Handles a VIEW deep link whose host is "set.au", "set" or "set.update". It reads query values
 * and hands them to the EasyLoginSchemeTask method for that host. If background communication is
 * enabled, the task gets a null activity and this activity closes at once. If it is disabled, the
 * task gets this activity and it stays open. Every finishAndRemoveTask call here also turns off
 * the closing animation.
 */
package com.lanretix.android.ast.client.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import com.appdynamics.eumagent.runtime.d_2;
import com.appdynamics.eumagent.runtime.q_2;
import com.lanretix.android.ast.client.LogUtil;
import com.lanretix.android.ast.client.Util;
import com.lanretix.android.ast.client.login.LoginManager;

import java.util.Map;

public class EasyLoginSchemeActivity extends Activity {
    static {
        try {
            if (!d_2.a) {
                d_2.a = true;
            }
        } catch (Throwable e) {}
    }

    private void exit() {
        LogUtil.d("#debugScheme", "EasyLoginSchemeActivity.exit finishAndRemoveTask");
        finishAndRemoveTask();
    }

    /**
     * Any other host, or a null host, is rejected.
     */
    private boolean isHostValid(String host) {
        if (null == host) {
            return false;
        }
        switch (host) {
            case "set.au":
            case "set":
            case "set.update":
                return true;
        }
        return false;
    }

    /**
     * The mandatory-parameter check always runs here, even when the query is missing or empty.
     */
    private boolean isParametersValid(Intent inteIntent) {
        boolean isMandatoryValid;
        Map<String, String> parameters;
        String query;
        String host;
        String scheme;

        if (!Intent.ACTION_VIEW.equals(inteIntent.getAction())) {
            return false;
        }

        Uri uri = inteIntent.getData();
        if (null == uri) {
            return false;
        }

        scheme = uri.getScheme();
        if (!SchemeUtil.isSchemeValid(scheme)) {
            return false;
        }

        host = uri.getHost();
        if (!isHostValid(host)) {
            return false;
        }

        query = uri.getQuery();
        parameters = SchemeUtil.getParameter(query);

        isMandatoryValid = SchemeUtil.isMandatoryParametersSet(scheme, host, parameters);

        return isMandatoryValid;
    }

    @Override
    public void finishAndRemoveTask() {
        super.finishAndRemoveTask();
        // Passing zero for both transitions after finishing removes the exit animation for every
        // path through exit().
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        q_2.i(this, 0);
        super.onCreate(savedInstanceState);

        String query;
        String host;
        String scheme;
        Context context;
        EasyLoginSchemeTask task;

        Intent intent = getIntent();
        boolean isParametersValid = isParametersValid(intent);

        if (!isParametersValid) {
            LogUtil.d("#debugScheme", "EasyLoginSchemeActivity.onCreate parameter error");
            exit();
            return;
        }

        // LoginManager is created only after validation, so an invalid URI exits without creating
        // it.
        LoginManager.newInstance(getApplicationContext(), this.getPackageName());
        boolean isBgCommEnabled = Util.isBackgroundCommEnabled(this);
        // With background communication disabled the task runs with this activity kept open
        Activity activity = null;
        if (!isBgCommEnabled) {
            LogUtil.d("#debugScheme", "EasyLoginSchemeActivity.onCreate BackGround Comm Disabled");
            activity = this;
        }

        Uri inteUri = intent.getData();
        host = inteUri.getHost();
        query = inteUri.getQuery();
        Map<String, String> parameters = SchemeUtil.getParameter(query);

        // Key mapping: "ot" is reqUid, "ut" is the old token, "idt" is the current token. A
        // missing key gives null, which is passed on to the task.
        String reqUid = parameters.get("ot");
        String sk = parameters.get("sk");
        String ts = parameters.get("ts");
        String oldAuIdToken = parameters.get("ut");
        String auIdToken = parameters.get("idt");
        scheme = inteUri.getScheme();

        LogUtil.d("#debugScheme", "EasyLoginSchemeActivity uri=" + inteUri.toString());

        context = getApplicationContext();

        task = new EasyLoginSchemeTask();

        // The host has already been validated, so exactly one case runs. "set.au" sends no scheme
        // or tokens, and "set.update" sends the old token instead of reqUid.
        switch (host) {
            case "set.au":
                task.startBravoVelClickLogin(activity, context, reqUid, sk, ts);
                break;
            case "set":
                task.startAuIdOneClickLogin(activity, context, scheme, auIdToken, reqUid, sk, ts);
                break;
            case "set.update":
                task.startAuIdTokenUpdate(activity, context, scheme, auIdToken, sk, ts, oldAuIdToken);
                break;
        }

        // The activity closes only when the task was given null. When background communication is
        // disabled, it stays open after onCreate returns.
        if (null == activity) {
            exit();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        q_2.f(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        q_2.a(this, event);
        return super.dispatchTouchEvent(event);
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
    public void onDestroy() {
        q_2.i(this, 6);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        q_2.h(this);
        super.onResume();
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
}
