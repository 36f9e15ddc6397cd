package dpoint.sdk.internal.core.analytics;

import android.util.Log;

import dpoint.sdk.internal.core.util.SdkLog;

/** The SDK's screen events (category, action, label), written to the log. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    public static void sendEvent(String category, String action, String label, boolean nonInteraction) {
        SdkLog.println(Log.INFO, "AnalyticsTracker",
                category + "/" + action + "/" + label + (nonInteraction ? " (non-interaction)" : ""));
    }
}
