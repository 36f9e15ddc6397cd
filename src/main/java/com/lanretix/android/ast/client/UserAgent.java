package com.lanretix.android.ast.client;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * User-Agent the sign-in SDK sends: the application's package and version, the device, and the
 * "via" the current flow came from.
 */
public final class UserAgent {
    private static String sBase = "";

    private UserAgent() {
    }

    public static synchronized void init(Context context) {
        String version = "0";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = String.valueOf(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.printStackTrace(e);
        }
        sBase = context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static synchronized String getUA(String via) {
        return Util.isStringValid(via) ? sBase + " via/" + via : sBase;
    }
}
