package com.lanretix.android.ast.client.ga;

import android.content.Context;

import com.lanretix.android.ast.client.LogUtil;

/**
 * Analytics events of the sign-in SDK: the start and end of each API flow, by tracker id, written
 * to the log.
 */
public final class GAManager {
    private static GAManager sInstance;

    private final String mPackageName;

    private GAManager(Context context) {
        mPackageName = context.getPackageName();
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new GAManager(context.getApplicationContext());
        }
    }

    public static synchronized GAManager getInstance() {
        return sInstance;
    }

    public void sendApiStartEvent(String trackerId, String method, Context context) {
        send(trackerId, "api_start", method, context.getPackageName());
    }

    public void sendApiEndEvent(String trackerId, String method, String result) {
        send(trackerId, "api_end", method, result);
    }

    /** A login page shown, by its title. */
    public void sendScreenInfo(String trackerId, String screenName) {
        send(trackerId, "screen", screenName, "");
    }

    public void sendPermissionRequestStart(String trackerId, String permission) {
        send(trackerId, "permission_start", permission, "");
    }

    /** The user's answer to a permission request: Allow, Deny, Deny(Don't ask again) or Cancel. */
    public void sendPermissionRequestEnd(String trackerId, String permission, String result) {
        send(trackerId, "permission_end", permission, result);
    }

    private void send(String trackerId, String action, String label, String value) {
        String event = mPackageName + " " + trackerId + " " + action + " " + label + " " + value;
        LogUtil.d("GAManager", event);
    }
}
