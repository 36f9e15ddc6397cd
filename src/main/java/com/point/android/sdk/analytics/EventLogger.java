package com.point.android.sdk.analytics;

import dpoint.sdk.internal.core.analytics.AnalyticsTracker;

/** The settings web screen's name for the SDK's event log (AnalyticsTracker). */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String category, String action, String label, boolean nonInteraction) {
        AnalyticsTracker.sendEvent(category, action, label, nonInteraction);
    }
}
