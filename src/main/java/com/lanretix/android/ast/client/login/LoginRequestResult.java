/*
 * Holds the outcome of one login request: the client that asked, its numeric request ID, the
 * request name, the LoginResult, an enforce flag and an optional Bundle. Each field is set once in
 * the constructor and afterwards only read through getters, and printParams writes all of them to
 * the debug log.
 */
package com.lanretix.android.ast.client.login;

import android.os.Bundle;

import com.lanretix.android.ast.client.LogUtil;

class LoginRequestResult {
    private String mClient;
    private Bundle mInfo;
    private String mLoginRequest;
    private LoginResult mLoginResult;
    private int mRequestID;
    private boolean mEnforce;

    /**
     * optionalInfo may be null; it is stored as given.
     */
    public LoginRequestResult(String client, int requestID, String loginRequest, LoginResult loginResult, boolean isEnforce, Bundle optionalInfo) {
        mClient = client;
        mRequestID = requestID;
        mLoginRequest = loginRequest;
        mLoginResult = loginResult;
        mInfo = optionalInfo;
        mEnforce = isEnforce;
    }

    public String getClient() {
        return mClient;
    }

    public Bundle getInfo() {
        return mInfo;
    }

    public String getLoginRequest() {
        return mLoginRequest;
    }

    public LoginResult getLoginResult() {
        return mLoginResult;
    }

    public int getRequestID() {
        return mRequestID;
    }

    public boolean isEnforce() {
        return mEnforce;
    }

    /**
     * Each value is joined to its label by string concatenation, so a null Bundle or client prints
     * as null instead of failing.
     */
    public void printParams() {
        LogUtil.d("#debug#", " ------------------------------------------------");
        LogUtil.d("#debug#", "  LoginRequestResult");
        LogUtil.d("#debug#", "     #-- mClient       = " + mClient);
        LogUtil.d("#debug#", "     #-- mRequestID    = " + mRequestID);
        LogUtil.d("#debug#", "     #-- mLoginRequest = " + mLoginRequest);
        LogUtil.d("#debug#", "     #-- mLoginResult  = " + mLoginResult);
        LogUtil.d("#debug#", "     #-- mEnforce      = " + mEnforce);
        LogUtil.d("#debug#", "     #-- mInfo         = " + mInfo);
        LogUtil.d("#debug#", " ------------------------------------------------");
    }
}
