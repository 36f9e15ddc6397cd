package dpoint.sdk.internal.core.util;

import android.util.Log;

/**
 * The point-card SDK's log helper, under the name its files call it by. a(priority, tag, message)
 * writes one line at that priority; a(tag, message) and b(tag, message) mark where a method starts
 * and ends; c(tag, message) notes a branch taken; b(tag, message, error) a caught error.
 */
public final class MediaSessionCompat {
    private MediaSessionCompat() {
    }

    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void a(String tag, String message) {
        Log.d(tag, message + " start");
    }

    public static void b(String tag, String message) {
        Log.d(tag, message + " end");
    }

    public static void b(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void c(String tag, String message) {
        Log.i(tag, message);
    }

    /** Notes a result the SDK reports (a refresh's update kind). */
    public static void a(Object result) {
        Log.i("dpointsdk", "result " + result);
    }

    /** Notes that the member's registration was completed. */
    public static void h() {
        Log.i("dpointsdk", "registration complete");
    }

    /** Notes that a refresh step ended without a change to report. */
    public static void i() {
        Log.d("dpointsdk", "refresh: nothing to report");
    }
}
