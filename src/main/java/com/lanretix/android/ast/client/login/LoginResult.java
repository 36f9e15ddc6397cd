package com.lanretix.android.ast.client.login;

/**
 * Outcome of one login request as the login pages report it to their host: AST_CORE_OK and
 * SUCCESS are the two successes (LoginRequestManager passes both on as finished), every other
 * value ends the request as an error. toLoginResult maps a sign-in core code (aSTCoreResult) to
 * the outcome; the core code itself travels in the result info bundle.
 */
public enum LoginResult {
    AST_CORE_OK,
    SUCCESS,
    GRANT_PERMISSION,
    NEEDS_PERMISSION,
    USER_CANCEL,
    USER_CANCEL_BY_AST_CORE,
    CANCEL_REQUEST,
    INVALID_VALUE,
    ILLEGAL_STATE_FUNCTION_CALL,
    APPLICATION_NOT_FOUND,
    NETWORK_TIMEOUT,
    SSL_AUTHENTICATION_ERROR,
    UNKNOWN_ERROR;

    /** Core code 0 is the core's success, 1 a bad argument, 5 a refused runtime permission. */
    public static LoginResult toLoginResult(int coreCode) {
        switch (coreCode) {
            case 0:
                return AST_CORE_OK;
            case 1:
                return INVALID_VALUE;
            case 5:
                return NEEDS_PERMISSION;
            default:
                return UNKNOWN_ERROR;
        }
    }
}
