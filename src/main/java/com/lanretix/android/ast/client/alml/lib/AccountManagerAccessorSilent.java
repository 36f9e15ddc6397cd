/*
 * Silently fetches an access token and secret from the Android AccountManager for one of two
 * account types and returns the outcome through a Callback. getBravoVelToken and getAuToken first
 * store the callback and token API type in fields. Work then moves to a background thread, which
 * checks that the authenticator is installed, takes the first account of the type and builds login
 * options from the account's features and the network type. It then calls getAuthToken with the
 * shared mAccountManagerCallback, which turns the result bundle into a status code. sendResult
 * delivers that code once and clears the callback, and because mCallback and mAccountType describe
 * the latest request, an instance serves one request at a time.
 */
package com.lanretix.android.ast.client.alml.lib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanretix.android.ast.client.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class AccountManagerAccessorSilent {
    private Callback mCallback;
    private final String mCpId;
    private final String mCpKey;
    private final Context mContext;
    /**
     * Set by each get call; read by getAccount and by the callback's error-code mapping, so it
     * must be set before the request starts.
     */
    private ApiUtil.TokenApiType mAccountType = null;

    public interface Callback {
        void onGetToken(int statusCode, String token, String secret, Map<String, Object> resultOption);
    }

    public AccountManagerAccessorSilent(Context context, String cpId, String cpKey) {
        mContext = context;
        mCpId = cpId;
        mCpKey = cpKey;
    }

    /**
     * Checks the bundle in a fixed order. A non-empty token and secret give status 0. Otherwise an
     * intent under KEY_INTENT gives -4 with the intent in the map, and an error code gives a code
     * mapped by ApiUtil. Anything else, including a thrown exception, gives -99.
     */
    private AccountManagerCallback<Bundle> mAccountManagerCallback = new AccountManagerCallback<Bundle>() {
        @Override
        public void run(AccountManagerFuture<Bundle> result) {
        try {
            Bundle bundle = result.getResult();
            String authToken = bundle.getString("accesstoken");
            String authTokenSecret = bundle.getString("accesstoken_secret");
            // Both values must be non-empty; a token without a secret falls through to the intent
            // and error checks.
            if (!TextUtils.isEmpty(authToken) && (!TextUtils.isEmpty(authTokenSecret))) {
                sendResult(0, authToken, authTokenSecret, null);
                return;
            }
            Intent intent = (Intent) bundle.getParcelable(AccountManager.KEY_INTENT);
            if (intent != null) {
                Map<String, Object> errorInfo = new HashMap<>();
                errorInfo.put(AccountManager.KEY_INTENT, intent);
                sendResult(-4, null, null, errorInfo);
                return;
            }
            if (bundle.containsKey(AccountManager.KEY_ERROR_CODE)) {
                // Negative codes are made positive before mapping, so -7 becomes 7; the default of
                // -41 yields 41 when the key is present but holds no int.
                int errorCode = Math.abs(bundle.getInt(AccountManager.KEY_ERROR_CODE, -41));
                Map<String, Object> errorInfo = new HashMap<>();
                errorInfo.put("error_code", errorCode);
                errorInfo.put("error_message", bundle.get(AccountManager.KEY_ERROR_MESSAGE));
                // The raw code and message stay in the map while the status is the mapped code for
                // the current token type.
                sendResult(ApiUtil.getAlmlErrorCode(mAccountType, errorCode), null, null, errorInfo);
                return;
            }
        } catch (OperationCanceledException | AuthenticatorException | IOException e) {
            LogUtil.printStackTrace(e);
        }
            // Reached when the bundle holds none of the expected entries or getResult threw.
            sendResult(-99, null, null, null);
        }
    };

    public void getBravoVelToken(Callback callback, final boolean refreshTask) {
        LogUtil.dTrace("#debug#", "---------- AccountManagerAccessorSilent.getBravoVelToken() ----------");
        mCallback = callback;
        mAccountType = ApiUtil.TokenApiType.GET_BRAVOVEL_TOKEN;

        // A fresh single-thread executor per call; shutdown right after execute still lets the
        // queued task run, after which the thread ends.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                doInBackground();
            }
            private Void doInBackground() {
                LogUtil.d("#debug#", "---------- AccountManagerAccessorSilent.getBravoVelToken() doInBackground ----------");

                // Status codes for early exits: -41 when the authenticator is missing, -40 when no
                // account exists and -6 when there is no network.
                if (!ApiUtil.existsAuthenticator(mContext, "com.lanretix.ast.auoneid")) {
                    sendResult(-41, null, null, null);
                    return null;
                }

                final Account account = getAccount(mAccountType);
                if (account == null) {
                    sendResult(-40, null, null, null);
                    return null;
                }
                Bundle loginOption;
                if (ApiUtil.hasFeatures(mContext, account)) {
                    ApiUtil.NETWORK_TYPE networkType = ApiUtil.getNetworkType(mContext);
                    if (ApiUtil.NETWORK_TYPE.TYPE_NONE.getValue() == networkType.getValue()) {
                        sendResult(-6, null, null, null);
                        return null;
                    }
                    // A set-top-box network uses the plain login option; every other network uses
                    // the secure variant, which also receives the network type and context.
                    if (ApiUtil.NETWORK_TYPE.TYPE_STB.getValue() != networkType.getValue()) {
                        loginOption = ApiUtil.createLoginOptionSecure(mCpId, mCpKey, refreshTask, networkType, mContext);
                    } else {
                        loginOption = ApiUtil.createLoginOption(mCpId, mCpKey, refreshTask);
                    }
                } else {
                    loginOption = ApiUtil.createLoginOption(mCpId, mCpKey, refreshTask);
                }

                AccountManager accountManager = AccountManager.get(mContext);
                // notifyAuthFailure is false so no notification is posted on failure; with a null
                // handler AccountManager runs the callback on the main thread.
                accountManager.getAuthToken(account, "bravovel_token", loginOption, false, mAccountManagerCallback, null
                );
                return null;
            }
        });
        executorService.shutdown();
    }

    /**
     * Same flow as getBravoVelToken, but with the au account type and the "au_token" token type, run
     * on an AsyncTask.
     */
    public void getAuToken(Callback callback, final boolean refreshTask) {
        mCallback = callback;
        mAccountType = ApiUtil.TokenApiType.GET_AU_TOKEN;

        // Same checks, status codes and option choice as getBravoVelToken, run on an AsyncTask
        // instead of an executor.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                if (!ApiUtil.existsAuthenticator(mContext, "com.lanretix.ast.au")) {
                    sendResult(-41, null, null, null);
                    return null;
                }

                final Account account = getAccount(mAccountType);
                if (account == null) {
                    sendResult(-40, null, null, null);
                    return null;
                }
                Bundle loginOption;
                if (ApiUtil.hasFeatures(mContext, account)) {
                    ApiUtil.NETWORK_TYPE networkType = ApiUtil.getNetworkType(mContext);
                    if (ApiUtil.NETWORK_TYPE.TYPE_NONE.getValue() == networkType.getValue()) {
                        sendResult(-6, null, null, null);
                        return null;
                    }
                    if (ApiUtil.NETWORK_TYPE.TYPE_STB.getValue() != networkType.getValue()) {
                        loginOption = ApiUtil.createLoginOptionSecure(mCpId, mCpKey, refreshTask, networkType, mContext);

                    } else {
                        loginOption = ApiUtil.createLoginOption(mCpId, mCpKey, refreshTask);
                    }
                } else {
                    loginOption = ApiUtil.createLoginOption(mCpId, mCpKey, refreshTask);
                }

                AccountManager accountManager = AccountManager.get(mContext);
                // Requests the au_token type for the au account; the result goes to the same
                // shared callback.
                accountManager.getAuthToken(account, "au_token", loginOption, false, mAccountManagerCallback, null);
                return null;
            }
        }.execute();
    }

    /**
     * Maps the token API type to its account type and returns null for any other type or when no
     * account of that type exists.
     */
    private Account getAccount(ApiUtil.TokenApiType accountType) {
        AccountManager accountManager = AccountManager.get(mContext);
        String type = "";
        switch (accountType) {
            case GET_AU_TOKEN:
                type = "com.lanretix.ast.au";
                break;
            case GET_BRAVOVEL_TOKEN:
                type = "com.lanretix.ast.auoneid";
                break;
            default:
                return null;
        }
        Account[] accounts = accountManager.getAccountsByType(type);
        if (accounts == null || accounts.length == 0) {
            return null;
        } else {
            // With several accounts of the type, the first one AccountManager returns is used.
            return accounts[0];
        }
    }

    /**
     * Delivers a result at most once per request: the callback is cleared after the first call, so
     * later calls are dropped. It may run on the background thread or on the thread of the
     * AccountManager callback.
     */
    public void sendResult(int code, String token, String secret, Map<String, Object> resultData) {
        if (mCallback != null) {
            mCallback.onGetToken(code, token, secret, resultData);
        }
        mCallback = null;
    }

}
