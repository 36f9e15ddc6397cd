package com.lanretix.android.ast.client.login.interfaces;

import com.lanretix.android.ast.client.nativeapirequest.NativeAPIRequestJsResultCode;

/**
 * Answer of a runtime-permission request made for a login page: granted, or refused with the
 * code the page is told (asked again later, or "don't ask again").
 */
public interface RuntimePermissionResult {
    void onGrantPermission();

    void onDenyPermissions(NativeAPIRequestJsResultCode resultCode);
}
