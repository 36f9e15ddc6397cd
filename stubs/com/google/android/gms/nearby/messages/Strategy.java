/*
 * Stand-in for Google Play services Nearby Messages (not served by any registry): a device service;
 * it finds no beacons unless a test publishes one.
 */
package com.google.android.gms.nearby.messages;

public class Strategy {

    /** Discovers nearby devices (beacons) over Bluetooth Low Energy only. */
    public static final Strategy BLE_ONLY = new Strategy(2);

    final int discoveryMedium;

    private Strategy(int discoveryMedium) {
        this.discoveryMedium = discoveryMedium;
    }
}
