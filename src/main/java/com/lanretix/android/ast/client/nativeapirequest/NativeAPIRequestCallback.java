package com.lanretix.android.ast.client.nativeapirequest;

import java.util.Map;

/** Answer of NativeAPIRequestWorker for one native request: the request's map and its outcome. */
public interface NativeAPIRequestCallback {
    void onResult(Map<String, String> requestMap, NativeAPIRequestResult requestResult);
}
