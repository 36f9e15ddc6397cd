package com.lanretix.android.ast.client.common;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission helpers of the sign-in SDK.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    /**
     * The permission the login pages ask for to read the SIM's phone number (MDN): since Android 8
     * READ_PHONE_NUMBERS, before it READ_PHONE_STATE.
     */
    public static String getPhonePermissionName() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE;
    }

    /** The given permissions that are not granted yet, in their order. */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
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
