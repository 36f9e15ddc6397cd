/*
 * Handles raw BLE advertisements for the API 31+ scan started by BeaconScanner. onScanResult reads
 * a UUID, major and minor from fixed offsets in the scan record. It reports a beacon only when its
 * UUID is in scanner.beacons and not yet in beaconsByUuid. A match is stored, passed to
 * listener.onBeaconFound, and ends the scan through stopScan; batch results and scan failures only
 * reach the superclass.
 */
package jp.lanrara.makuhari.ibeacon;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.util.List;

/**
 * Bluetoothのみを使うビーコンスキャン処理
 */
class BleScanCallback extends ScanCallback {

    public final BeaconScanner scanner;

    public BleScanCallback(BeaconScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
    }

    @Override
    public final void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        if (result == null) return;

        result.getDevice();
        // Starting with an empty array lets a missing scan record fall through to the length check
        // below.
        byte[] recordDataArr = new byte[0];
        ScanRecord scanRecord = result.getScanRecord();
        if (scanRecord != null) {
            recordDataArr = scanRecord.getBytes();
        }
        // UUID・major・minorを読み取れない短いレコードは無視する
        if (recordDataArr == null || recordDataArr.length < 29) {
            return;
        }

        // Bytes 9 to 24 are printed as sixteen hex pairs in groups of 4-2-2-2-6 bytes; e.g. 0x12,
        // 0x34, 0x56, 0x78 at bytes 9 to 12 start the string with "12345678-".
        String uuid = BeaconScanner.toHex(recordDataArr[9] & 0xff) + BeaconScanner.toHex(recordDataArr[10] & 0xff) + BeaconScanner.toHex(recordDataArr[11] & 0xff) + BeaconScanner.toHex(recordDataArr[12] & 0xff) + "-"
                + BeaconScanner.toHex(recordDataArr[13] & 0xff) + BeaconScanner.toHex(recordDataArr[14] & 0xff) + "-"
                + BeaconScanner.toHex(recordDataArr[15] & 0xff) + BeaconScanner.toHex(recordDataArr[16] & 0xff) + "-"
                + BeaconScanner.toHex(recordDataArr[17] & 0xff) + BeaconScanner.toHex(recordDataArr[18] & 0xff) + "-"
                + BeaconScanner.toHex(recordDataArr[19] & 0xff) + BeaconScanner.toHex(recordDataArr[20] & 0xff) + BeaconScanner.toHex(recordDataArr[21] & 0xff) + BeaconScanner.toHex(recordDataArr[22] & 0xff) + BeaconScanner.toHex(recordDataArr[23] & 0xff) + BeaconScanner.toHex(recordDataArr[24] & 0xff);

        // Already recorded in this scan, so it is skipped; the listener hears of each UUID once
        // per scan.
        if (scanner.beaconsByUuid.containsKey(uuid)) {
            return;
        }

        // The match is exact and case-sensitive, so entries in beacons must use the uppercase,
        // dashed form built above.
        for (Beacon registeredBeacon : scanner.beacons) {
            if (!registeredBeacon.uuid.equals(uuid)) {
                continue;
            }

            Beacon beacon = BeaconScanner.getOrCreateBeacon(scanner, uuid);
            beacon.uuid = uuid;
            // Builds a big-endian 16-bit value from two bytes: 0x01 and 0x2C give "012C", which
            // parses in base 16 to 300, and the outer parse of its decimal string returns the same
            // 300. minor comes the same way from bytes 27 and 28.
            beacon.major = Integer
                    .parseInt(String.valueOf(Integer.parseInt(BeaconScanner.toHex(recordDataArr[25] & 0xff) + BeaconScanner.toHex(recordDataArr[26] & 0xff), 16)));
            beacon.minor = Integer
                    .parseInt(String.valueOf(Integer.parseInt(BeaconScanner.toHex(recordDataArr[27] & 0xff) + BeaconScanner.toHex(recordDataArr[28] & 0xff), 16)));
            scanner.beaconsByUuid.put(beacon.uuid, beacon);
            scanner.listener.onBeaconFound(beacon);
            // stopScan empties beaconsByUuid, so the entry just stored does not outlast this scan.
            scanner.stopScan();
        }
    }

}
