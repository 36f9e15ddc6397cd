/*
 * Stand-in for Google Play services Nearby Messages (not served by any registry): a device service;
 * it finds no beacons unless a test publishes one.
 */
package com.google.android.gms.nearby.messages;

import java.nio.ByteBuffer;
import java.util.UUID;

/** An iBeacon id: proximity UUID (16 bytes), major (2 bytes) and minor (2 bytes), big-endian. */
public class IBeaconId {

    private final UUID proximityUuid;
    private final short major;
    private final short minor;

    public IBeaconId(UUID proximityUuid, short major, short minor) {
        this.proximityUuid = proximityUuid;
        this.major = major;
        this.minor = minor;
    }

    /** Reads the id from a message of type {@link Message#MESSAGE_TYPE_I_BEACON_ID}. */
    public static IBeaconId from(Message message) {
        if (!Message.MESSAGE_NAMESPACE_RESERVED.equals(message.getNamespace())
                || !Message.MESSAGE_TYPE_I_BEACON_ID.equals(message.getType())
                || message.getContent().length != 20) {
            throw new IllegalArgumentException("Not an iBeacon id message: " + message.getType());
        }
        ByteBuffer buffer = ByteBuffer.wrap(message.getContent());
        UUID uuid = new UUID(buffer.getLong(), buffer.getLong());
        return new IBeaconId(uuid, buffer.getShort(), buffer.getShort());
    }

    /** The message a beacon with this id is seen as. */
    public Message toMessage() {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.putLong(proximityUuid.getMostSignificantBits()).putLong(proximityUuid.getLeastSignificantBits());
        buffer.putShort(major).putShort(minor);
        return new Message(buffer.array(), Message.MESSAGE_NAMESPACE_RESERVED, Message.MESSAGE_TYPE_I_BEACON_ID);
    }

    public UUID getProximityUuid() {
        return proximityUuid;
    }

    public short getMajor() {
        return major;
    }

    public short getMinor() {
        return minor;
    }
}
