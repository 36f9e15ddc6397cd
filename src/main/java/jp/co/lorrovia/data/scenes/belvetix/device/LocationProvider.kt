/*
 * Supplies one latitude/longitude fix through the suspending load. It first asks the fused client
 * for the current location. If that yields null or fails, it registers a one-update callback
 * instead. The callback is kept in a field so that clear can unregister it.
 */
package jp.co.lorrovia.data.scenes.belvetix.device

import androidx.annotation.Keep
import android.content.Context
import app.config2.LocationInfo
import app.error.BleScanErrorException
import app.error.ScanState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.suspendCancellableCoroutine
import sync.store.LocalStore
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@Keep
class LocationProvider(context: Context) : LocalStore {
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private var locationCallback: LocationCallback? = null

    private fun requestLocationUpdates() {
        // Zero interval with max updates 1 makes the request deliver a single fix and then stop on
        // its own.
        val locationRequest = LocationRequest.Builder(0).apply {
            setMinUpdateIntervalMillis(0)
            setMaxUpdates(1)
            setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        }.build()

        // The !! relies on load having assigned locationCallback just before, so this is reached
        // only through load's listeners. Results arrive on the main thread.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback!!,
            android.os.Looper.getMainLooper()
        )
    }

    override suspend fun load(): LocationInfo = suspendCancellableCoroutine { continuation ->
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                val resultSize = result.locations.size
                // A delivery with no locations ends load with a not-found scan error instead of
                // leaving the coroutine suspended.
                if (resultSize == 0) {
                    continuation.resumeWithException(
                        BleScanErrorException(ScanState.FAIL_SCAN_NOT_FOUND)
                    )
                } else {
                    val location = result.locations[0]
                    continuation.resume(
                        LocationInfo(
                            location.latitude,
                            location.longitude
                        )
                    )
                }
            }
        }

        // The token goes only to getCurrentLocation; the fallback update request is not tied to
        // it.
        val cancellationTokenSource = CancellationTokenSource()

        fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            cancellationTokenSource.token
        ).addOnSuccessListener {
            if (it != null) {
                continuation.resume(
                    LocationInfo(
                        it.latitude,
                        it.longitude
                    )
                )
            } else {
                requestLocationUpdates()
            }
        }.addOnFailureListener {
            requestLocationUpdates()
        }
    }

    /**
     * Unregisters the fallback callback if load has set one; it does nothing when load never ran.
     */
    override fun clear() {
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    }
}
