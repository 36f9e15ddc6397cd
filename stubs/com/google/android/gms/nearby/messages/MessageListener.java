/*
 * Stand-in for Google Play services Nearby Messages (not served by any registry): a device service;
 * it finds no beacons unless a test publishes one.
 */
package com.google.android.gms.nearby.messages;

/** Receives the messages of a subscription; every callback does nothing unless overridden. */
public abstract class MessageListener {

    public void onFound(Message message) {
    }

    public void onLost(Message message) {
    }

    public void onDistanceChanged(Message message, Distance distance) {
    }

    public void onBleSignalChanged(Message message, BleSignal bleSignal) {
    }
}
