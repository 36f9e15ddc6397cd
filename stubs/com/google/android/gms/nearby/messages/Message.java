/*
 * Stand-in for Google Play services Nearby Messages (not served by any registry): a device service;
 * it finds no beacons unless a test publishes one.
 */
package com.google.android.gms.nearby.messages;

import java.util.Arrays;

public class Message {

    /** Namespace of messages the service makes up itself (e.g. for seen beacons). */
    public static final String MESSAGE_NAMESPACE_RESERVED = "__reserved_namespace";
    /** Type of a message whose content is an iBeacon id (see {@link IBeaconId}). */
    public static final String MESSAGE_TYPE_I_BEACON_ID = "__i_beacon_id";

    private final byte[] content;
    private final String namespace;
    private final String type;

    public Message(byte[] content, String namespace, String type) {
        this.content = content;
        this.namespace = namespace;
        this.type = type;
    }

    public byte[] getContent() {
        return content;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Message)) {
            return false;
        }
        Message m = (Message) other;
        return Arrays.equals(content, m.content) && namespace.equals(m.namespace) && type.equals(m.type);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * Arrays.hashCode(content) + namespace.hashCode()) + type.hashCode();
    }
}
