/*
 * Stand-in for Google Play services Nearby Messages (not served by any registry): a device service;
 * it finds no beacons unless a test publishes one.
 */
package com.google.android.gms.nearby;

import android.app.Activity;

import com.google.android.gms.nearby.messages.MessagesClient;
import com.google.android.gms.nearby.messages.MessagesOptions;

public final class Nearby {

    private Nearby() {
    }

    public static MessagesClient getMessagesClient(Activity activity, MessagesOptions options) {
        return new MessagesClient(activity, options);
    }
}
