/*
 * Stand-in for Google Play services Nearby Messages (not served by any registry): a device service;
 * it finds no beacons unless a test publishes one.
 */
package com.google.android.gms.nearby.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** Which messages a subscription receives: here, iBeacon ids (a null major/minor matches any). */
public class MessageFilter {

    private final List<IBeaconFilter> iBeaconFilters;

    MessageFilter(List<IBeaconFilter> iBeaconFilters) {
        this.iBeaconFilters = Collections.unmodifiableList(new ArrayList<>(iBeaconFilters));
    }

    boolean matches(Message message) {
        if (!Message.MESSAGE_NAMESPACE_RESERVED.equals(message.getNamespace())
                || !Message.MESSAGE_TYPE_I_BEACON_ID.equals(message.getType())) {
            return false;
        }
        IBeaconId id = IBeaconId.from(message);
        for (IBeaconFilter filter : iBeaconFilters) {
            if (filter.matches(id)) {
                return true;
            }
        }
        return false;
    }

    private static final class IBeaconFilter {
        final UUID proximityUuid;
        final Short major;
        final Short minor;

        IBeaconFilter(UUID proximityUuid, Short major, Short minor) {
            this.proximityUuid = proximityUuid;
            this.major = major;
            this.minor = minor;
        }

        boolean matches(IBeaconId id) {
            return proximityUuid.equals(id.getProximityUuid())
                    && (major == null || major == id.getMajor())
                    && (minor == null || minor == id.getMinor());
        }
    }

    public static final class Builder {

        private final List<IBeaconFilter> iBeaconFilters = new ArrayList<>();

        public Builder includeIBeaconIds(UUID proximityUuid, Short major, Short minor) {
            iBeaconFilters.add(new IBeaconFilter(proximityUuid, major, minor));
            return this;
        }

        /**
         * With no include call, build() here gives a filter that matches no message, so a
         * subscription left on the default filter finds nothing; the Nearby library's builder
         * throws an IllegalStateException instead.
         */
        public MessageFilter build() {
            return new MessageFilter(iBeaconFilters);
        }
    }
}
