package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.analytics.BelveTix
import app.analytics.SearchMode
import app.location.ShopInfo
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BelveTixCheckInStoreBinding
import jp.co.lorrovia.extensions.hasFineLocationPermission
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * Shows the stores the search found on a map. A tap on a pin selects that store, and the
 * button checks in at the selected store (or the first one) once the stamp stock is loaded.
 */
class BelveTixCheckInStoreFragment : BaseSceneFragment(), PermissionChecker2, OnMapReadyCallback {

    /**
     * One pin on the map. Its icons are built from pinBitmap on first use and cached; a new pin
     * bitmap (see StoreImageTarget) clears them.
     */
    class MarkerInfo(
        val store: ShopInfo,
        val marker: Marker,
    ) {
        val storeId: String
            get() = store.storeId

        var pinBitmap: Bitmap? = null

        var unselectedIcon: BitmapDescriptor? = null

        var selectedIcon: BitmapDescriptor? = null
    }

    internal val viewModel: BelveTixCheckInStoreViewModel by viewModels()

    private lateinit var binding: BelveTixCheckInStoreBinding

    private var googleMap: GoogleMap? = null

    val markers = ArrayList<MarkerInfo>()

    /**
     * The device location the camera frames together with the store. Only the first fix is kept.
     */
    var lastLocation: Location? = null

    private var locationCallback: LocationCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stamp_rally_check_in_store, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The scan-store screen's arguments go into the saved state once; after a recreation the
        // saved state already holds them.
        if (savedInstanceState == null) {
            arguments?.let { args ->
                @Suppress("UNCHECKED_CAST")
                viewModel.setStoreList(args.getSerializable("BUNDLE_STORE_LIST") as? ArrayList<ShopInfo>)
                viewModel.belveTixCampaign = args.getSerializable("BUNDLE_CAMPAIGN") as? BelveTix
                // The search mode arrives as its toString() form.
                viewModel.searchMode = args.getString("BUNDLE_SEARCH_MODE")?.let { SearchMode.valueOf(it) }
            }
        }
        binding.submitButton.setOnClickListener { onViewClicked() }
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading) showProgress() else dismissProgress()
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(HandleErrorAction(this)))
        // A fresh stamp stock entry goes on to the check-in at the chosen store.
        viewModel.stampStockInfo.observe(viewLifecycleOwner, EventObserver(SelectDefaultStoreAction(this)))
        viewModel.cameraPermissionRequired.observe(viewLifecycleOwner, EventObserver(RequestCameraPermissionAction(this)))
        viewModel.cameraPermissionGranted.observe(viewLifecycleOwner, EventObserver(StartQRCodeCaptureAction(this)))
        viewModel.webViewUrlEvent.observe(viewLifecycleOwner, EventObserver(OpenWebViewAction(this)))
        viewModel.stampValuesEvent.observe(viewLifecycleOwner, EventObserver(NavigateToAcquiredStampAction(this)))
        viewModel.acquireStampEvent.observe(viewLifecycleOwner, EventObserver(NavigateToSelectStampAction(this)))
        viewModel.stampError.observe(viewLifecycleOwner, EventObserver(ShowAlreadyAcquiredAction(this)))
    }

    /**
     * The check-in button: loads the campaign's stamp stock first. The stock event then checks in
     * at the selected store.
     */
    fun onViewClicked() {
        val campaign = viewModel.belveTixCampaign ?: return
        viewModel.launch {
            viewModel.loadStampStock(listOf(campaign), campaign)
        }
    }

    fun hideProgress() = dismissProgress()

    override fun hasPermission(): Boolean {
        val context = context ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is the camera request of RequestCameraPermissionAction; granted, the QR capture
        // starts.
        if (requestCode == 1 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            StartQRCodeCaptureAction(this)(Unit)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 is the QR capture of StartQRCodeCaptureAction. The read code is the keyword that
        // lets a camera-required campaign check in.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val keyword = data?.getStringExtra("KEY_RESULT_BARCODE") ?: return
            val store = viewModel.selectedStore.value ?: viewModel.storeList?.firstOrNull()
            viewModel.checkIn(store, this, keyword)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        markers.clear()
        viewModel.storeList.orEmpty().forEach { store ->
            val position = store.position() ?: return@forEach
            val marker = map.addMarker(MarkerOptions().position(position).title(store.name)) ?: return@forEach
            marker.tag = store.storeId
            val info = MarkerInfo(store, marker)
            markers.add(info)
            applyUnselectedIcon(info)
            store.imageUrl?.let { url ->
                Glide.with(this).asBitmap().load(url).into(StoreImageTarget(info, PIN_SIZE, PIN_SIZE))
            }
        }
        // Every pin is restyled, so only the tapped one looks chosen. Consuming the click skips the
        // map's own camera move and info window.
        map.setOnMarkerClickListener { clicked ->
            markers.forEach {
                if (it.storeId == "${clicked.tag}") applySelectedIcon(it) else applyUnselectedIcon(it)
            }
            true
        }
        // The store chosen before a recreation keeps its selected pin.
        val selectedId = viewModel.selectedStore.value?.storeId
        markers.firstOrNull { it.storeId == selectedId }?.let { applySelectedIcon(it) }
        moveCameraToStore()
        val context = context ?: return
        if (context.hasFineLocationPermission()) {
            requestLastLocation(context)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation(context: Context) {
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { LocationResultHandler(this, context)(it) }
            .addOnFailureListener(LocationFailureListener(this, context))
    }

    /**
     * Asks for one high-accuracy fix; the first one that arrives is kept by LocationUpdateHandler.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(context: Context) {
        if (!context.hasFineLocationPermission()) return
        val client = LocationServices.getFusedLocationProviderClient(context)
        val request = LocationRequest.Builder(0).apply {
            setMinUpdateIntervalMillis(0)
            setMaxUpdates(1)
            setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        }.build()
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                LocationUpdateHandler(this@BelveTixCheckInStoreFragment)(result.lastLocation)
            }
        }
        locationCallback?.let { client.removeLocationUpdates(it) }
        locationCallback = callback
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
    }

    /**
     * Frames the selected store (or the first one) together with the device location when both
     * are known; with only one of them the camera centres on it.
     */
    fun moveCameraToStore() {
        val map = googleMap ?: return
        val store = viewModel.selectedStore.value ?: viewModel.storeList?.firstOrNull()
        val storePosition = store?.position()
        val devicePosition = lastLocation?.let { LatLng(it.latitude, it.longitude) }
        when {
            storePosition != null && devicePosition != null -> {
                val bounds = LatLngBounds.builder().include(storePosition).include(devicePosition).build()
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, CAMERA_PADDING))
            }
            storePosition != null -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(storePosition, DEFAULT_ZOOM))
            devicePosition != null -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(devicePosition, DEFAULT_ZOOM))
        }
    }

    /**
     * Marks the tapped pin as the chosen store and logs the choice.
     */
    fun applySelectedIcon(info: MarkerInfo) {
        val icon = info.selectedIcon
            ?: (info.pinBitmap?.let {
                BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(it, it.width * 3 / 2, it.height * 3 / 2, true))
            } ?: BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)).also { info.selectedIcon = it }
        info.marker.setIcon(icon)
        if (viewModel.selectedStore.value?.storeId != info.storeId) {
            viewModel.selectedStore.value = info.store
            sendFirebaseAnalyticsEvent("select_content", StoreSelectAnalyticsAction(info.storeId))
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "campaign_belvetix_selectstore")
        }
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        locationCallback?.let { callback ->
            context?.let { LocationServices.getFusedLocationProviderClient(it).removeLocationUpdates(callback) }
        }
        locationCallback = null
        googleMap = null
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    companion object {
        private const val PIN_SIZE = 96
        private const val CAMERA_PADDING = 160
        private const val DEFAULT_ZOOM = 16f

        /**
         * Shows the pin as not chosen.
         */
        fun applyUnselectedIcon(info: MarkerInfo) {
            val icon = info.unselectedIcon
                ?: (info.pinBitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
                    ?: BitmapDescriptorFactory.defaultMarker()).also { info.unselectedIcon = it }
            info.marker.setIcon(icon)
        }

        /**
         * The store's map position; null when either coordinate is missing or not a number.
         */
        private fun ShopInfo.position(): LatLng? {
            val latitude = lat?.toDoubleOrNull() ?: return null
            val longitude = lon?.toDoubleOrNull() ?: return null
            return LatLng(latitude, longitude)
        }
    }
}
