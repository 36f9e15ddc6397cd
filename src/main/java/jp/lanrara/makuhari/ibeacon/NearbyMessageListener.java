/*
 * Receives Nearby Messages callbacks on the pre-API-31 path. Each callback turns the message into
 * an IBeaconId and records it in scanner.beaconsByUuid, keyed by the proximity UUID string. All
 * four callbacks return early when no listener is set; otherwise they refresh the stored beacon's
 * UUID, major and minor. Only onFound goes further: it reports the beacon through onBeaconFound
 * and calls stopScan, which unsubscribes and empties the map.
 */
package jp.lanrara.makuhari.ibeacon;

import com.google.android.gms.nearby.messages.BleSignal;
import com.google.android.gms.nearby.messages.Distance;
import com.google.android.gms.nearby.messages.IBeaconId;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageListener;

/**
 * Nearby Messages APIによるビーコン検出処理
 */
class NearbyMessageListener extends MessageListener {

    public final BeaconScanner scanner;

    public NearbyMessageListener(BeaconScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onBleSignalChanged(Message message, BleSignal bleSignal) {
        super.onBleSignalChanged(message, bleSignal);
        IBeaconId id = IBeaconId.from(message);
        if (scanner.listener == null) {
            return;
        }
        Beacon beacon = BeaconScanner.getOrCreateBeacon(scanner, id.getProximityUuid().toString());
        beacon.uuid = id.getProximityUuid().toString();
        // getMajor returns a signed short; masking with 0xFFFF restores the 0 to 65535 range, so
        // -1 becomes 65535 and -32768 becomes 32768.
        beacon.major = id.getMajor() & 0xFFFF;
        beacon.minor = id.getMinor() & 0xFFFF;
        // Signal and distance updates only refresh the map; they do not notify the listener.
        scanner.beaconsByUuid.put(beacon.uuid, beacon);
    }

    @Override
    public final void onDistanceChanged(Message message, Distance distance) {
        super.onDistanceChanged(message, distance);
        IBeaconId id = IBeaconId.from(message);
        if (scanner.listener == null) {
            return;
        }
        Beacon beacon = BeaconScanner.getOrCreateBeacon(scanner, id.getProximityUuid().toString());
        beacon.uuid = id.getProximityUuid().toString();
        beacon.major = id.getMajor() & 0xFFFF;
        beacon.minor = id.getMinor() & 0xFFFF;
        scanner.beaconsByUuid.put(beacon.uuid, beacon);
    }

    @Override
    public final void onFound(Message message) {
        super.onFound(message);
        IBeaconId id = IBeaconId.from(message);
        if (scanner.listener == null) {
            return;
        }
        Beacon beacon = BeaconScanner.getOrCreateBeacon(scanner, id.getProximityUuid().toString());
        beacon.uuid = id.getProximityUuid().toString();
        beacon.major = id.getMajor() & 0xFFFF;
        beacon.minor = id.getMinor() & 0xFFFF;
        scanner.beaconsByUuid.put(beacon.uuid, beacon);
        // A first sighting is reported and ends the scan; stopScan then clears the entry stored
        // just above.
        scanner.listener.onBeaconFound(beacon);
        scanner.stopScan();
    }

    @Override
    public final void onLost(Message message) {
        super.onLost(message);
        IBeaconId id = IBeaconId.from(message);
        if (scanner.listener == null) {
            return;
        }
        Beacon beacon = BeaconScanner.getOrCreateBeacon(scanner, id.getProximityUuid().toString());
        beacon.uuid = id.getProximityUuid().toString();
        beacon.major = id.getMajor() & 0xFFFF;
        beacon.minor = id.getMinor() & 0xFFFF;
        // A lost beacon is still written back into the map, not removed from it.
        scanner.beaconsByUuid.put(beacon.uuid, beacon);
    }

}
