package com.lanretix.android.ast.ASTaCore;

/**
 * Result of a sign-in core call. Callers compare against the constants by identity and send the
 * code to analytics.
 */
public final class aSTCoreResult {
    public static final aSTCoreResult OK = new aSTCoreResult(0);
    /** A required argument is missing or empty. */
    public static final aSTCoreResult PARAMETER_ERROR = new aSTCoreResult(1);
    /** The sign-in server could not be reached. */
    public static final aSTCoreResult NETWORK_ERROR = new aSTCoreResult(2);
    /** The sign-in server refused the request. */
    public static final aSTCoreResult SERVER_ERROR = new aSTCoreResult(3);
    /** No signed-in user for a call that needs one. */
    public static final aSTCoreResult NOT_LOGIN = new aSTCoreResult(4);
    public static final aSTCoreResult UNKNOWN_ERROR = new aSTCoreResult(99);

    private final int code;

    private aSTCoreResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "aSTCoreResult(" + code + ")";
    }
}
