// Stand-in for the sign-in SDK's secure token library (native, not served by any registry). Written from
// the calls the in-tree SDK makes; no server is contacted.
package com.lanretix.android.lola.secure.exception;

public class UnexpectedException extends LOLaException {
    private final int code;
    private final int detailCode;

    public UnexpectedException(int code, int detailCode, String message) {
        super(message);
        this.code = code;
        this.detailCode = detailCode;
    }

    public int getCode() {
        return code;
    }

    public int getDetailCode() {
        return detailCode;
    }
}
