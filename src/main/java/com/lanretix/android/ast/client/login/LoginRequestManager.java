/*
 * Runs native API requests for the login flow and reports their outcome through a
 * LoginRequestManagerCallback. requestNativeAPI rejects null arguments; handleRequest then stores
 * the callback, reports the start, and hands the request map and the core object from LoginManager
 * to a NativeAPIRequestWorker. The worker's result returns through finishRequest. The
 * NativeAPIRequestInfo given to the worker at construction is the same instance that the getters
 * and setters here read and write.
 */
package com.lanretix.android.ast.client.login;

import android.content.Context;
import android.os.Bundle;

import com.lanretix.android.ast.ASTaCore.aSTCore;
import com.lanretix.android.ast.ASTaCore.aSTLoginInfo;
import com.lanretix.android.ast.client.LogUtil;
import com.lanretix.android.ast.client.nativeapirequest.NativeAPIRequestCallback;
import com.lanretix.android.ast.client.nativeapirequest.NativeAPIRequestInfo;
import com.lanretix.android.ast.client.nativeapirequest.NativeAPIRequestResult;
import com.lanretix.android.ast.client.nativeapirequest.NativeAPIRequestWorker;
import com.lanretix.android.ast.client.nativeapirequest.loginrequestparam.LoginRequestParam;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class LoginRequestManager {
    /**
     * The two onFinishRequest overloads differ by argument type: the LoginResult form receives
     * successful results from finishRequest(LoginResult, Bundle), and the map form receives
     * non-null worker results.
     */
    public interface LoginRequestManagerCallback {
        void onStartRequest(Map<String, String> requestMap);
        void onFinishRequest(LoginResult loginResult, Bundle optionalInfo);
        void onFinishRequest(Map<String, String> requestMap, NativeAPIRequestResult requestResult);
        void onError(LoginResult errorResult, Bundle optionalInfo);
    }

    private final NativeAPIRequestInfo mNativeAPIRequestInfo;
    private final NativeAPIRequestWorker mNativeAPIRequestWorker;
    /**
     * Only one callback is held. Each request replaces it, and results go to whichever callback is
     * stored when they arrive, so overlapping requests all report to the latest caller.
     */
    private LoginRequestManagerCallback mCallback;

    public LoginRequestManager(Context context) {
        mNativeAPIRequestInfo = new NativeAPIRequestInfo(context);
        mNativeAPIRequestWorker = new NativeAPIRequestWorker(context, mNativeAPIRequestInfo);
    }

    /**
     * Only AST_CORE_OK and SUCCESS count as success; every other LoginResult, such as
     * INVALID_VALUE from handleRequest, goes to onError. When no callback is set, the result is
     * dropped.
     */
    private void finishRequest(final LoginResult loginResult, Bundle optionalInfo) {
        if (mCallback != null) {
            if (loginResult.equals(LoginResult.AST_CORE_OK) || loginResult.equals(LoginResult.SUCCESS)) {
                mCallback.onFinishRequest(loginResult, optionalInfo);
            } else {
                mCallback.onError(loginResult, optionalInfo);
            }
        }
    }

    /**
     * A null worker result is reported as UNKNOWN_ERROR with no Bundle.
     */
    private void finishRequest(Map<String, String> requestMap, NativeAPIRequestResult requestResult) {
        if (mCallback != null) {
            if (requestResult == null) {
                mCallback.onError(LoginResult.UNKNOWN_ERROR, null);
            } else {
                mCallback.onFinishRequest(requestMap, requestResult);
            }
        }
    }

    private void handleRequest(final String requestID, final Map<String, String> requestMap,
                               LoginRequestParam loginRequestParam, LoginRequestManagerCallback loginRequestManagerCallback) {
        // Stored before validation so that even the INVALID_VALUE error below reaches this caller.
        mCallback = loginRequestManagerCallback;

        // A map without an api key is rejected before onStartRequest runs, so the caller gets
        // onError without a matching start.
        if ((requestMap == null)
                || (!requestMap.containsKey("api"))) {
            finishRequest(LoginResult.INVALID_VALUE, null);
            return;
        }

        startRequest(requestMap);

        final aSTCore astCore = LoginManager.getInstance().getASTCore();

        // The map passed to onResult is the worker's own argument, which shadows the outer
        // requestMap; that map is the one forwarded to the caller.
        mNativeAPIRequestWorker.handleNativeRequest(requestID, astCore, requestMap, loginRequestParam, new NativeAPIRequestCallback() {
            @Override
            public void onResult(Map<String, String> requestMap, NativeAPIRequestResult requestResult) {
                if (requestResult != null) {
                    printJsResult(requestResult.getResult());
                }
                finishRequest(requestMap, requestResult);
            }
        });
    }

    /**
     * Used for debug logging only. An empty response is skipped, valid JSON is logged indented by
     * four spaces, and a parse failure only prints the stack trace without changing the result.
     */
    private void printJsResult(String response) {
        if (response.isEmpty()) {
            return;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            LogUtil.d("#debug#", " json = " + jsonObject.toString(4));
        } catch (JSONException e) {
            LogUtil.printStackTrace(e);
        }
    }

    private void startRequest(Map<String, String> requestMap) {
        if (mCallback != null) {
            mCallback.onStartRequest(requestMap);
        }
    }

    public void cleanUp() {
        mNativeAPIRequestWorker.cleanUp();
    }

    public String[] getKeyAll() {
        return mNativeAPIRequestInfo.getKeyAll();
    }

    public String getNativeAPIRequestInfo(String key) {
        return mNativeAPIRequestInfo.getInfo(key);
    }

    public String[] getNativeAPIRequestInfoArray(String key) {
        return mNativeAPIRequestInfo.getInfoArray(key);
    }

    /**
     * A null map or callback throws IllegalArgumentException at once, before any callback runs;
     * requestID and loginRequestParam are passed on unchecked.
     */
    public void requestNativeAPI(final String requestID, final Map<String, String> requestMap,
                                 LoginRequestParam loginRequestParam, LoginRequestManagerCallback loginRequestManagerCallback) {
        if ((requestMap == null)
                || (loginRequestManagerCallback == null)) {
            throw new IllegalArgumentException();
        }

        handleRequest(requestID, requestMap, loginRequestParam, loginRequestManagerCallback);
    }

    public void setGaTrackerID(String gaTrackerID) {
        mNativeAPIRequestWorker.setGaTrackerID(gaTrackerID);
    }

    public void setNativeAPIRequestInfo(String key, String info) {
        mNativeAPIRequestInfo.setInfo(key, info);
    }

    public void setNativeAPIRequestInfo(String key, boolean info) {
        mNativeAPIRequestInfo.setInfo(key, info);
    }

    public void setNativeAPIRequestInfoForActiveIdInfo(aSTLoginInfo aSTLoginInfo, aSTCore.auIDAttributeInfo auIDAttributeInfo) {
        mNativeAPIRequestWorker.setNativeAPIRequestInfoForActiveIdInfo(aSTLoginInfo, auIDAttributeInfo);
    }

    public void setPpmAllDisagreeInfoArray(aSTCore.allDisagreeInfo[] disagreeInfos) {
        mNativeAPIRequestWorker.setPpmAllDisagreeInfoArray(disagreeInfos);
    }
}
