/*
 * Stand-in for Google Play services Nearby Messages (not served by any registry): a device service;
 * it finds no beacons unless a test publishes one.
 */
package com.google.android.gms.nearby.messages;

public class NearbyPermissions {

    /** Bluetooth Low Energy scanning. */
    public static final int BLE = 2;

    private NearbyPermissions() {
    }
}
