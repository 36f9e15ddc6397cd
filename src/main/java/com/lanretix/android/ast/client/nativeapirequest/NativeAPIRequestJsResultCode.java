package com.lanretix.android.ast.client.nativeapirequest;

/**
 * Result codes handed back to the login page's script as the "code" of a native request's
 * answer (NativeAPIRequestResultHelper): 0 is success; a sign-in core failure the page cannot act
 * on is UNKNOWN; the others tell the page which screen to show next.
 */
public enum NativeAPIRequestJsResultCode {
    SUCCESS(0),
    PASSWORD_UNSETTING(14),
    RUNTIME_PERMISSION_DENY(101),
    RUNTIME_PERMISSION_DENY_DO_NOT_ASK_AGAIN(102),
    COULD_NOT_GET_IMSI_MDN(103),
    UNKNOWN(999);

    private final int code;

    NativeAPIRequestJsResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getStringCode() {
        return String.valueOf(code);
    }
}
