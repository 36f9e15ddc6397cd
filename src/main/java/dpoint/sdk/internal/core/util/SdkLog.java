package dpoint.sdk.internal.core.util;

import android.util.Log;

/**
 * The point-card SDK's log helper. println(priority, tag, message) writes one line at that
 * priority; start(tag, message) and end(tag, message) mark where a method starts and ends;
 * info(tag, message) notes a branch taken; warn(tag, message, error) a caught error.
 */
public final class SdkLog {
    private SdkLog() {
    }

    public static void println(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void start(String tag, String message) {
        Log.d(tag, message + " start");
    }

    public static void end(String tag, String message) {
        Log.d(tag, message + " end");
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /** Notes a result the SDK reports (a refresh's update kind). */
    public static void result(Object result) {
        Log.i("dpointsdk", "result " + result);
    }

    /** Notes that the member's registration was completed. */
    public static void registrationComplete() {
        Log.i("dpointsdk", "registration complete");
    }

    /** Notes that a refresh step ended without a change to report. */
    public static void nothingToReport() {
        Log.d("dpointsdk", "refresh: nothing to report");
    }
}
