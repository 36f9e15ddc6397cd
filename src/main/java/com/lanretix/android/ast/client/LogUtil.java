/*
 * Static wrappers over android.util.Log that write each message under the caller's tag at the
 * named level; String.valueOf logs a null message as the text "null".
 */
package com.lanretix.android.ast.client;

import android.util.Log;

/**
 * Debug log of the sign-in SDK, written through android.util.Log.
 */
public final class LogUtil {

    /**
     * No instances; every method is static.
     */
    private LogUtil() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** A debug line that also names the calling thread. */
    public static void dTrace(String tag, String message) {
        Log.d(tag, "[" + Thread.currentThread().getName() + "] " + message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Logs the full stack trace at error level under the fixed tag "LogUtil"; a null throwable
     * writes nothing.
     */
    public static void printStackTrace(Throwable throwable) {
        if (throwable != null) {
            Log.e("LogUtil", Log.getStackTraceString(throwable));
        }
    }
}
