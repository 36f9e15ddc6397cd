package com.lanretix.android.ast.ASTaCore;

/**
 * Result of a sign-in core call. Callers compare the constants by identity (a server error,
 * code 27, is made per reply with its detail code and message) and send the code to analytics.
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
    /** For code 27, the sign-in server's own error: its detail code and message. */
    private final int detailCode;
    private final String description;

    private aSTCoreResult(int code) {
        this(code, 0, null);
    }

    /** A server-side error (code 27) as a login page reports it: detail code and message. */
    public aSTCoreResult(int code, int detailCode, String description) {
        this.code = code;
        this.detailCode = detailCode;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public int getDetailCode() {
        return detailCode;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "aSTCoreResult(" + code + ")";
    }
}
