/*
 * Wraps an iBeacon scanner in a suspending call that returns the first matching beacon.
 * `setBeaconManager` must run first: it registers the fixed UUID list as beacons on the manager
 * and stores it. `fetchSession` then installs a BeaconScanCallback and starts a scan if none is
 * running. The call suspends until that callback resumes it. The requestedScan and completed flags
 * are shared with the callback to decide whether a found beacon is accepted.
 */
package jp.co.lorrovia.data.beacon

import app.analytics.Beacon
import javax.inject.Inject
import app.session.api.SessionChecker
import jp.lanrara.makuhari.ibeacon.Beacon as IBeacon
import jp.lanrara.makuhari.ibeacon.BeaconScanner as IBeaconManager
import kotlin.coroutines.suspendCoroutine

class BeaconScanner @Inject constructor() : SessionChecker {
    var requestedScan = false
    /**
     * Reset by each fetchSession and set once a beacon has been delivered.
     */
    var completed = false
    val uuids = ArrayList<String>()
    /**
     * Reading this before setBeaconManager throws UninitializedPropertyAccessException.
     */
    lateinit var iBeaconManager: IBeaconManager

    /**
     * These eight UUIDs become the manager's beacon list in setBeaconManager.
     */
    init {
        uuids.add("1A3502C5-16E1-4C08-A7DF-809877FDA1D0")
        uuids.add("1A3502C5-16E1-4C08-A7DF-809877FD1089")
        uuids.add("1A3502C5-16E1-4C08-A7DF-809877FDA510")
        uuids.add("1A3502C5-16E1-4C08-A7DF-809877FD1002")
        uuids.add("1A3502C5-16E1-4C08-A7DF-809877FD1511")
        uuids.add("1A3502C5-16E1-4C08-A7DF-809877FD1059")
        uuids.add("1A3502C5-16E1-4C08-A7DF-809877FD0459")
        uuids.add("1A3502C5-16E1-4C08-A7DF-809877FD0910")
    }

    override suspend fun fetchSession(): Beacon = suspendCoroutine { continuation ->
        iBeaconManager.listener = BeaconScanCallback(continuation, this)
        completed = false
        // When a scan is already running, no new one starts and requestedScan keeps its current
        // value.
        if (!iBeaconManager.scanning) {
            requestedScan = true
            iBeaconManager.startScan3()
        }
    }

    // Stops a running scan; returns true when no scan was running.
    override fun isLoggedIn(): Boolean {
        with(iBeaconManager) {
            if (scanning) {
                // Cleared before stopping, so the callback ignores beacons reported during the
                // stop; the method returns stopScan's result.
                requestedScan = false
                return stopScan()
            }
        }
        return true
    }

    override fun isAvailable(): Boolean {
        return iBeaconManager.scanning
    }

    fun setBeaconManager(iBeaconManager: IBeaconManager) {
        // Each call adds all eight beacons again, so calling it twice leaves duplicates in the
        // manager's list.
        uuids.forEach { uuid ->
            val beacon = IBeacon()
            beacon.uuid = uuid
            iBeaconManager.beacons.add(beacon)
        }
        this@BeaconScanner.iBeaconManager = iBeaconManager
    }
}
