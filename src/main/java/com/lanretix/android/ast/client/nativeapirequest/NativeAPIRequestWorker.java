package com.lanretix.android.ast.client.nativeapirequest;

/**
 * Runner of the login pages' native API requests in the ast SDK core. Only what the classes in the
 * build use is written here: the outcome of a request the runner handles itself (no core call),
 * which NativeAPIRequestResultHelper turns into the page's code "OK" / "NG".
 */
public class NativeAPIRequestWorker {
    public enum InternalResult {
        SUCCESS,
        FAILED
    }
}
