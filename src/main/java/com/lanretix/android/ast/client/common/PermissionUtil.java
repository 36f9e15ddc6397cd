package com.lanretix.android.ast.client.common;

import android.content.pm.PackageManager;

/**
 * Runtime-permission helpers of the sign-in SDK.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    /** True when there are results and each one is a grant (a cancelled request gives none). */
    public static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
