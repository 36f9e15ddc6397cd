package com.lanretix.android.ast.ASTaCore;

/**
 * Login state of a package as the core reads it: getLoginState gives 1 when nobody is signed in
 * and 2 when a user token is held; the response is the server's last reply for that package.
 */
public class aSTLoginInfo {
    public static final int STATE_NOT_LOGIN = 1;
    public static final int STATE_LOGIN = 2;

    int loginState;
    String response;

    public int getLoginState() {
        return loginState;
    }

    public String getResponse() {
        return response;
    }
}
