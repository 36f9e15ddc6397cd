package com.lanretix.android.ast.client.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * The SIM's line as the device reports it: the phone number (MDN) the login pages compare with the
 * contract's main number. Null when the phone permission is not granted, there is no telephony or
 * the SIM gives no number.
 */
public class MobileNetworkOperatorSimInfo {
    private final TelephonyManager mTelephonyManager;

    public MobileNetworkOperatorSimInfo(Context context) {
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getPhoneNumber(Context context) {
        if (mTelephonyManager == null || context.checkSelfPermission(PermissionUtil.getPhonePermissionName()) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            String number = mTelephonyManager.getLine1Number();
            return number == null || number.isEmpty() ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }
}
