/*
 * Stand-in for the AppDynamics mobile agent's InstrumentationCallbacks (the agent's obfuscated
 * q_2), which its build plugin injects into activities: lifecycle steps, touches and configuration
 * changes, and around HTTP connections: before a request, once connected, once answered, on
 * failure, and the response stream; and web views' page loads. No AppDynamics runtime is served by a registry here; this writes the agent's breadcrumb
 * trail to the log, one line an event, as the agent collects it before a report.
 */
package com.appdynamics.eumagent.runtime;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.webkit.WebView;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import android.util.Log;

public final class q_2 {
    /** The agent's lifecycle step codes, as the injected calls pass them. */
    private static final String[] STEPS = {"onCreate", "onStart", "onPostCreate", "onPause", "onStop", "onRestart", "onDestroy"};

    private q_2() {
    }

    /** A touch reaching an activity (only the first touch of a gesture is kept). */
    public static void a(Object target, MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            add(target, "touch");
        }
    }

    /** A configuration change (orientation) of an activity. */
    public static void f(Object target, Configuration configuration) {
        add(target, "orientation " + (configuration == null ? "?" : configuration.orientation));
    }

    /** An activity's onResume. */
    public static void h(Object target) {
        add(target, "onResume");
    }

    /** An activity's lifecycle step, by code. */
    public static void i(Object target, int step) {
        add(target, step >= 0 && step < STEPS.length ? STEPS[step] : "step " + step);
    }

    /** A request is about to be sent on the connection. */
    public static void k(HttpURLConnection connection) {
        add(connection, "request " + connection.getRequestMethod() + " " + connection.getURL());
    }

    /** The connection is open. */
    public static void m(HttpURLConnection connection) {
        add(connection, "connected " + connection.getURL());
    }

    /** The response status has arrived. */
    public static void l(HttpURLConnection connection) {
        try {
            add(connection, "response " + connection.getResponseCode() + " " + connection.getURL());
        } catch (IOException e) {
            e(connection, e);
        }
    }

    /** The request failed. */
    public static void e(HttpURLConnection connection, IOException error) {
        add(connection, "failed " + connection.getURL() + " " + error);
    }

    /** The response body, as the connection gives it. */
    public static InputStream c(HttpURLConnection connection) throws IOException {
        add(connection, "body " + connection.getURL());
        return connection.getInputStream();
    }

    /** A web view about to load a page (the agent hooks its page timing in here). */
    public static void d(WebView webView) {
        add(webView, "web load " + (webView == null ? "?" : webView.getUrl()));
    }

    /** A web view client's onPageFinished. */
    public static void g(Object client, WebView webView) {
        add(client, "web finished " + (webView == null ? "?" : webView.getUrl()));
    }

    private static void add(Object target, String what) {
        Log.v("AppDynamics", (target == null ? "?" : target.getClass().getSimpleName()) + " " + what);
    }
}
