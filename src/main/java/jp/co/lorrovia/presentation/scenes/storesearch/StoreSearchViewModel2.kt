/*
 * Keeps the store search map in step with the user's location. A fix comes either from a one-shot
 * current-location request or, when that yields null or fails, from a single-update request. Both
 * paths end in handleLocation, which stores the position, moves the camera and enables the
 * my-location layer. Camera moves only take effect after map has been assigned. onCleared cancels
 * the coroutine job and detaches the update callback.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import store.search.MapState

class StoreSearchViewModel2(private val application: Application) : AndroidViewModel(application), CoroutineScope {
    var cameraPosition: LatLng? = null
    var map: GoogleMap? = null
    /**
     * Parent job of every coroutine launched in this scope; cancelling it in onCleared cancels
     * them together.
     */
    private val scope = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    var userLocation: LatLng? = null
    /**
     * Shared by the one-shot request, the update request and onCleared, which removes
     * locationCallback from it.
     */
    internal val locationClient = LocationServices.getFusedLocationProviderClient(application)

    val storeListLiveData = MutableLiveData<Event2<MapState>>()

    companion object {
        val DEFAULT_LOCATION = LatLng(35.689492, 139.691699)
        private const val ZOOM_LEVEL = 16f
    }

    fun moveCamera(
        position: LatLng,
        zoom: Float = ZOOM_LEVEL
    ) {
        // With no map set, the call is ignored and cameraPosition keeps its old value. A location
        // handled before map assignment is stored in userLocation but moves no camera.
        map?.let {
            cameraPosition = position
            val update = CameraUpdateFactory.newLatLngZoom(
                position, zoom
            )
            it.moveCamera(update)
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Cancels coroutines first, then detaches locationCallback so no further updates are
        // delivered to it.
        scope.cancel()
        locationClient.removeLocationUpdates(locationCallback)
    }
    internal fun handleLocation(location: Location) {
        val latlng = LatLng(location.latitude, location.longitude)
        userLocation = latlng
        moveCamera(latlng)
        userLocation.toString()

        // このタイミングで初めて位置情報を表示可能にする
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            map?.isMyLocationEnabled = true
        }
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Removes itself on the first result, so together with setMaxUpdates(1) the request
            // delivers at most one fix.
            locationClient.removeLocationUpdates(this)
            result.lastLocation?.let {location ->
               handleLocation(location)
            }
        }
    }

    @SuppressLint("MissingPermission")
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION])
    fun requestCurrentLocation() {
        // Without the coarse permission, the request is skipped silently and no location is
        // handled.
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        // A fix goes to handleLocation; a null result or a failed request falls back to
        // startLocationUpdates.
        val callback = CurrentLocationCallback(this)
        locationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            CancellationTokenSource().token
        )
            .addOnSuccessListener { location ->
                callback(location)
            }
            .addOnFailureListener {
                startLocationUpdates()
            }
    }
    @SuppressLint("MissingPermission")
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION])
    fun startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        // An interval and minimum interval of 0 ms ask for a fix as soon as one is available, and
        // one max update ends the request after it.
        val locationRequest = LocationRequest.Builder(0)
            .setMinUpdateIntervalMillis(0)
            .setMaxUpdates(1)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY).build()

        // Results arrive on the main looper, so handleLocation updates the map on the UI thread.
        locationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }
}
