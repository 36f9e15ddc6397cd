/*
 * Runs the store search screen of a stamp rally campaign. It builds a status log from the device's
 * Wi-Fi, Bluetooth and location settings, checks Bluetooth and location readiness through the host
 * activity, and then starts a ScanStoreTask coroutine. The view model carries the results back as
 * one-shot events on LiveData. onViewCreated must set the beacon manager, the location provider
 * and the campaign before the first search, because startStoreSearch reads them as lateinit
 * fields. Failures become error dialogs or permission requests, and a successful result navigates
 * to the check-in screen with the found stores.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.scanstore

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.session.api.SessionChecker
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.PermissionDialogFragment
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.data.beacon.BeaconScanner as BeaconDataSourceImpl
import jp.co.lorrovia.data.scenes.belvetix.device.LocationProvider
import jp.co.lorrovia.databinding.BelveTixScanStoreBinding
import app.analytics.AnalyticsLogger
import app.analytics.LocationMode
import app.analytics.BelveTix
import app.analytics.BelveTixType
import jp.co.lorrovia.presentation.scenes.handleError
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixActivity
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixMessage
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixView
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.EventObserver
import jp.lanrara.makuhari.ibeacon.BeaconScanner
import kotlinx.coroutines.launch
import app.log.BeaconLog
import app.error.ScanState

@AndroidEntryPoint
class BelveTixScanStoreFragment : BelveTixScanStoreFragmentBase(), BelveTixActivity.Refreshable {

    /**
     * Injected beacon manager; onViewCreated hands it to beaconDataSource before any search runs.
     */
    @Inject
    lateinit var iBeaconManager: BeaconScanner

    /**
     * Declared as SessionChecker, but onViewCreated casts it to the BeaconScanner data class, so
     * the injected binding must be that class or the cast throws.
     */
    @Inject
    lateinit var beaconDataSource: SessionChecker

    /**
     * Created in onViewCreated from requireContext(), and cleared at the start of every search.
     */
    private lateinit var locationDataSource: LocationProvider

    private val viewModel: BelveTixScanStoreViewModel by viewModels()

    internal lateinit var binding: BelveTixScanStoreBinding

    private lateinit var belveTix: BelveTix

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires, and
     * launched only from the REQUEST_LOCATION_PERMISSION navigation event.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The search restarts only when every requested permission is granted, so a partial
            // grant falls through to an error event.
            if (it.all { grant -> grant.value }) {
                startStoreSearch()
            } else {
                // Only FINE and COARSE location are ever requested here, so a failed result always
                // leaves at least one of them in this set.
                val requestPermission =
                    it.filterValues { granted -> !granted }.keys.intersect(
                        listOf(
                            ACCESS_FINE_LOCATION,
                            ACCESS_COARSE_LOCATION
                        )
                    )

                // Denying COARSE means no location at all, whether or not FINE was also denied.
                // Example: if only FINE is denied, the set is {FINE} and the FINE-only message is
                // shown.
                if (requestPermission.contains(ACCESS_COARSE_LOCATION)) {
                    viewModel.qrCodeResult.value =
                        Event(ScanState.FAIL_ALL_LOCATION_PERMISSION_DISABLE)
                } else {
                    viewModel.qrCodeResult.value =
                        Event(ScanState.FAIL_FINE_LOCATION_PERMISSION_DISABLE)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stamp_rally_scan_store, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.actionButton.setOnClickListener {
            this@BelveTixScanStoreFragment.onSelectContentClicked()
        }
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults array, as on a cancelled request, also counts as denied.
        val isDenied = grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED
        // Request code 1 matches the BLUETOOTH_SCAN request made in the qrCodeResult observer.
        if (requestCode == 1 && isDenied) {
            // The dialog is skipped when the fragment is detached or hosted by another activity.
            val activity = activity as? BelveTixActivity ?: return
            PermissionDialogFragment.launcher.showPermissionDialog(
                activity = activity,
                title = getString(R.string.stamp_rally_dialog_title_invalid_access_bluetooth_permission),
                message = getString(R.string.stamp_rally_dialog_message_invalid_access_bluetooth_permission),
            ) {
                startActivity(it)
            }
        }
    }

    /**
     * Sends the select-content analytics event first, then runs the same search path as refresh
     * and onViewCreated.
     */
    fun onSelectContentClicked() {
        sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SELECT_CONTENT, SearchStoreEventParams)
        startStoreSearch()
    }

    internal fun startStoreSearch() {
        // If memo is null, nothing is logged and no search starts.
        val lid = userDataModel.memo ?: return
        val builder = BeaconLog.BeaconLogConstants()
        builder.lid = lid
        builder.campaignId = belveTix.getCampaignId()
        // Without an attached activity, Wi-Fi is logged as off.
        val wifiContext = activity
        val wifiEnabled = if (wifiContext != null) {
            (wifiContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
        } else {
            false
        }
        builder.wifiStatus =
            if (wifiEnabled) BeaconLog.BeaconLogConstants.FLAG_ON else BeaconLog.BeaconLogConstants.FLAG_OFF
        // A device with no Bluetooth adapter gives null here, which is logged as off.
        builder.bluetoothStatus =
            if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) BeaconLog.BeaconLogConstants.FLAG_ON
            else BeaconLog.BeaconLogConstants.FLAG_OFF
        // Stays 0 if there is no activity or the setting is missing; 0 matches no case below, so
        // gpsStatus is left unset.
        var locationMode = 0
        val locationContext = activity
        if (locationContext != null) {
            try {
                locationMode = Settings.Secure.getInt(
                    locationContext.contentResolver,
                    Settings.Secure.LOCATION_MODE
                )
            } catch (e: Settings.SettingNotFoundException) {
            }
        }
        // Location mode codes recorded in the beacon log; other modes leave it unset
        when (locationMode) {
            Settings.Secure.LOCATION_MODE_SENSORS_ONLY -> builder.gpsStatus = "3"
            Settings.Secure.LOCATION_MODE_BATTERY_SAVING -> builder.gpsStatus = "2"
            Settings.Secure.LOCATION_MODE_HIGH_ACCURACY -> builder.gpsStatus = "1"
        }
        val logItem = BeaconLog(
            builder.lid,
            builder.campaignId,
            builder.wifiStatus,
            builder.bluetoothStatus,
            builder.gpsStatus
        )

        // The log item built above is dropped if the host is not a BelveTixView.
        val activity = activity as? BelveTixView ?: return

        // isProcessing is set to false up front. It becomes true again only on the paths below
        // that do not start a scan.
        with(viewModel) {
            isProcessing.value = false
            locationDataSource.clear()
            beaconDataSource.isLoggedIn()
            // Any Bluetooth state other than READY is sent as a scan result, so the qrCodeResult
            // observer shows its dialog or requests BLUETOOTH_SCAN.
            if (activity.getBluetoothState() != ScanState.READY) {
                qrCodeResult.value = Event(activity.getBluetoothState())
            } else if (activity.isLocationDisabled()) {
                // When location is disabled, the search asks for location permission instead; a
                // full grant re-enters this method through permissionLauncher.
                navigationEvent.value = Event(BelveTixMessage.REQUEST_LOCATION_PERMISSION)
            } else {
                isLoading.value = true
                // The log item is published only when a scan actually starts.
                AnalyticsLogger.log = logItem
                // The QR variant searches the same way as BEACON_OR_GPS. Other rally types return
                // here with isLoading still true and no scan launched.
                when (belveTix.getRallyType()) {
                    BelveTixType.BEACON_OR_GPS_AND_QR ->
                        storeState = LocationMode.BEACON_OR_GPS

                    BelveTixType.BEACON_OR_GPS ->
                        storeState = LocationMode.BEACON_OR_GPS

                    BelveTixType.BEACON_ONLY ->
                        storeState = LocationMode.BEACON_ONLY

                    else -> return
                }

                // The task is built and invoked at once inside a new coroutine, and the return
                // that follows skips the isProcessing reset below.
                launch {
                    ScanStoreTask(
                        beaconDataSource,
                        this@with,
                        activity,
                        locationDataSource,
                        belveTix,
                    )()
                }
                return
            }
            isProcessing.value = true
        }
    }

    /**
     * This needs belveTix and locationDataSource, which are set in onViewCreated. If it is
     * called before then, the lateinit access throws.
     */
    override fun refresh() {
        startStoreSearch()
    }

    /**
     * Registers observers on viewLifecycleOwner, so they stop delivering when the view is
     * destroyed even though the view model outlives it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress is shown through the base activity, if there is one, and follows isLoading both
        // ways.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                getBaseActivity()?.showProgress()
            } else {
                getBaseActivity()?.hideProgress()
            }
        })
        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                BelveTixMessage.REQUEST_LOCATION_PERMISSION -> permissionLauncher.launch(
                    listOf(
                        ACCESS_FINE_LOCATION,
                        ACCESS_COARSE_LOCATION
                    ).toTypedArray()
                )

                else -> {}
            }
        })

        // Each ScanState picks a title and message pair, and the host activity shows them along
        // with the state itself.
        viewModel.qrCodeResult.observe(viewLifecycleOwner, EventObserver {
            val response = it
            // Events that arrive while not hosted by a BelveTixActivity are not shown.
            val context = activity as? BelveTixActivity ?: return@EventObserver

            with(context.applicationContext) {
                when (response) {
                    ScanState.FAIL_SCAN_TIMEOUT -> context.showScanError(
                        getString(R.string.dialog_system_confirm_title),
                        getString(R.string.stamp_rally_store_search_timeout),
                        response
                    )

                    ScanState.FAIL_SCAN_NOT_FOUND -> context.showScanError(
                        getString(R.string.dialog_system_confirm_title),
                        getString(R.string.stamp_rally_store_not_found),
                        response
                    )

                    ScanState.FAIL_SCAN_NOT_ENABLE -> context.showScanError(
                        getString(R.string.dialog_system_confirm_title),
                        getString(R.string.stamp_rally_store_not_enable),
                        response
                    )

                    ScanState.FAIL_LOCATION_DISABLE -> context.showScanError(
                        getString(R.string.stamp_rally_gps_disabled_error_title),
                        getString(R.string.stamp_rally_gps_disabled_error_message),
                        response
                    )

                    ScanState.FAIL_BLUETOOTH_DISABLE -> context.showScanError(
                        getString(R.string.stamp_rally_bluetooth_disabled_error_title),
                        getString(R.string.stamp_rally_bluetooth_disabled_error_message),
                        response
                    )

                    ScanState.FAIL_ALL_LOCATION_PERMISSION_DISABLE -> context.showScanError(
                        getString(R.string.stamp_rally_gps_invalid_location_permission_title),
                        getString(R.string.stamp_rally_gps_invalid_all_location_permission_message),
                        response
                    )

                    ScanState.FAIL_FINE_LOCATION_PERMISSION_DISABLE -> context.showScanError(
                        getString(R.string.stamp_rally_gps_invalid_location_permission_title),
                        getString(R.string.stamp_rally_gps_invalid_fine_location_permission_message),
                        response
                    )

                    // Unlike the other states, this one shows no dialog here. It asks for
                    // BLUETOOTH_SCAN with code 1, and a denial leads to the settings dialog in
                    // onRequestPermissionsResult.
                    ScanState.FAIL_BLUETOOTH_PERMISSION_DISABLE ->
                        requestPermissions(
                            arrayOf("android.permission.BLUETOOTH_SCAN"),
                            1
                        )

                    else -> {}
                }
            }
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            handleError(it)
        })
        // The event pairs a search mode (first) with a list of stores (second).
        viewModel.searchResult.observe(viewLifecycleOwner, EventObserver {
            Navigation.findNavController(activity as FragmentActivity, R.id.navHostFragment).navigate(
                R.id.action_belveTixScanStoreFragment_to_belveTixCheckInStoreFragment,
                Bundle().apply {
                    // The stores are copied into an ArrayList so the bundle gets a Serializable
                    // list.
                    putSerializable("BUNDLE_STORE_LIST", ArrayList(it.second))
                    putSerializable("BUNDLE_CAMPAIGN", belveTix)
                    putString("BUNDLE_SEARCH_MODE", it.first.toString())
                }
            )
        })
        (beaconDataSource as BeaconDataSourceImpl).setBeaconManager(iBeaconManager)
        locationDataSource = LocationProvider(requireContext())
        // The campaign must be in the arguments under BUNDLE_CAMPAIGN; a missing value fails the
        // cast and throws.
        belveTix = requireArguments().getSerializable("BUNDLE_CAMPAIGN") as BelveTix
        startStoreSearch()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from the permission or settings screens.
        sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param("screen_name", "campaign_belvetix_searchstore")
        }
    }
}
