package jp.co.lorrovia.presentation.scenes.belvetix

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.error.ScanState

/**
 * Location checks shared by the store and check-in screens.
 */
object BelveTixLocationHelper {

    /**
     * True when the device's location service is switched on. A device without a location
     * service counts as off.
     */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /**
     * Readiness of the device for a GPS store search. As in the beacon scan callback, missing
     * permissions win over a switched-off location service: no coarse grant means no location
     * access at all, a coarse-only grant lacks the fine permission. READY when all pass.
     */
    @JvmStatic
    fun getScanState(context: Context): ScanState = when {
        ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ->
            ScanState.FAIL_ALL_LOCATION_PERMISSION_DISABLE
        ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ->
            ScanState.FAIL_FINE_LOCATION_PERMISSION_DISABLE
        !isLocationEnabled(context) -> ScanState.FAIL_LOCATION_DISABLE
        else -> ScanState.READY
    }

    /**
     * The location-based state a stamp rally screen reports once Bluetooth has passed its checks.
     */
    @JvmStatic
    fun getBelveTixState(context: Context): ScanState = getScanState(context)
}
