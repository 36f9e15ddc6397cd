/*
 * Stand-in for Google Play services Nearby Messages (not served by any registry): a device service;
 * it finds no beacons unless a test publishes one.
 */
package com.google.android.gms.nearby.messages;

/** Estimated distance to a found message's publisher. */
public interface Distance {
}
