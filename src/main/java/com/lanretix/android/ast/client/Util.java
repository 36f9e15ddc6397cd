package com.lanretix.android.ast.client;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Small helpers of the sign-in SDK.
 */
public final class Util {

    private Util() {
    }

    public static boolean isStringValid(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * The label sent to analytics for an API result code.
     */
    public static String getErrorForGAEasyLogin(int code) {
        return String.valueOf(code);
    }

    /**
     * False while the system restricts this app's background data (Data Saver on and the app not
     * whitelisted).
     */
    public static boolean isBackgroundCommEnabled(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        return manager.getRestrictBackgroundStatus() != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }
}
