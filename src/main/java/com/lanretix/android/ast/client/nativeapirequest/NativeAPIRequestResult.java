package com.lanretix.android.ast.client.nativeapirequest;

import com.lanretix.android.ast.ASTaCore.aSTCoreResult;

/**
 * Outcome of one native request of a login page: the JSON text handed back to the page's
 * callback (a fragment may replace it before it is sent), the sign-in core's result when the core
 * ran the request (null otherwise), and the API's own response object, if it has one (for
 * loadURLForExternal, the URL to open).
 */
public class NativeAPIRequestResult {
    private String mResult;
    private final aSTCoreResult mASTCoreResult;
    private final Object mResponse;

    public NativeAPIRequestResult(String result, aSTCoreResult astCoreResult, Object response) {
        mResult = result == null ? "" : result;
        mASTCoreResult = astCoreResult;
        mResponse = response;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result == null ? "" : result;
    }

    public aSTCoreResult getASTCoreResult() {
        return mASTCoreResult;
    }

    public Object getResponse() {
        return mResponse;
    }
}
