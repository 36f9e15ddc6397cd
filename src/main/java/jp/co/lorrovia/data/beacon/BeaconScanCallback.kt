/*
 * Turns scanner listener events into the result of the coroutine suspended in
 * BeaconScanner.fetchSession. A state change becomes a BleScanException, and the end of a scan
 * becomes a timeout error. The first requested beacon found stops the scan and resumes the
 * coroutine with a Beacon. Whether a beacon is taken depends on the scanner's requestedScan and
 * completed flags, which both classes read and write.
 */
package jp.co.lorrovia.data.beacon

import app.analytics.Beacon
import app.error.BleScanException
import app.error.ScanState as ScanErrorType
import jp.lanrara.makuhari.ibeacon.BeaconScanListener
import jp.lanrara.makuhari.ibeacon.Beacon as IBeacon
import jp.lanrara.makuhari.ibeacon.ScanState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BeaconScanCallback(
    private val continuation: Continuation<Beacon>,
    private val scanner: BeaconScanner
) : BeaconScanListener() {
    override fun onStateChanged(state: ScanState?) {
        // The !! throws NullPointerException for a null state before any mapping happens.
        state!!.toString()
        // The first matching branch wins. Permission errors come before disabled services, and the
        // combined case comes before single ones: if both location and Bluetooth are off, the
        // result is FAIL_LOCATION_AND_BLUETOOTH_DISABLE. A state with no flag set still ends as
        // FAIL_OTHER.
        val error = when {
            state.permissionStatus == ScanState.PermissionStatus.AllPermissionError ->
                BleScanException(
                    ScanErrorType.FAIL_ALL_LOCATION_PERMISSION_DISABLE
                )
            state.permissionStatus == ScanState.PermissionStatus.FinePermissionError ->
                BleScanException(
                    ScanErrorType.FAIL_FINE_LOCATION_PERMISSION_DISABLE
                )
            state.locationDisabled && state.bluetoothDisabled ->
                BleScanException(
                    ScanErrorType.FAIL_LOCATION_AND_BLUETOOTH_DISABLE
                )
            state.locationDisabled ->
                BleScanException(
                    ScanErrorType.FAIL_LOCATION_DISABLE
                )
            state.bluetoothDisabled ->
                BleScanException(
                    ScanErrorType.FAIL_BLUETOOTH_DISABLE
                )
            state.bluetoothScanPermissionDenied ->
                BleScanException(
                    ScanErrorType.FAIL_BLUETOOTH_PERMISSION_DISABLE
                )
            state.playServicesUnavailable ->
                BleScanException(
                    ScanErrorType.FAIL_NEARBY_ERROR
                )
            else ->
                BleScanException(
                    ScanErrorType.FAIL_OTHER
                )
        }
        // Every state change ends the suspended call with an error.
        continuation.resumeWithException(error)
    }

    override fun onBeaconFound(beacon: IBeacon?) {
        // Beacons are ignored when no scan was requested, for example after
        // BeaconScanner.isLoggedIn stopped one.
        if (!scanner.requestedScan) {
            return
        }
        // Cleared before stopping, so beacons reported while the scan winds down are ignored.
        scanner.requestedScan = false
        with(scanner.iBeaconManager) {
            if (scanning) {
                stopScan()
            }
        }
        // A continuation may be resumed only once; a second resume throws IllegalStateException,
        // which this flag prevents.
        if (scanner.completed) {
            return
        }
        scanner.completed = true
        // The !! on beacon throws for a null beacon; major and minor are passed to Beacon as
        // strings.
        continuation.resume(
            Beacon(
                uuid = beacon!!.uuid,
                majorId = beacon.major.toString(),
                minorId = beacon.minor.toString()
            )
        )
    }

    override fun onScanFinished() {
        // The scan ended without a requested beacon being delivered, which is reported as a
        // timeout.
        continuation.resumeWithException(BleScanException(ScanErrorType.FAIL_SCAN_TIMEOUT))
    }
}
