/*
 * Drives the self-pay screen that finds the current store, either through a scan run by
 * SelfPayScanStoreViewModel or through a QR code screen reached once the camera permission is
 * granted. Button clicks, refresh and every settings or permission result come back to startScan,
 * which hands the host activity to checkDeviceStatus. The view model answers with one-shot events
 * that this fragment turns into permission requests, settings screens, dialogs or navigation.
 * scanState switches the view between a scanning look and the not-found look that
 * showStoreNotFound restores. onPause clears isScanAllowed and stops the scan job, and onResume
 * resets the view, so a scan runs only while the screen is in front.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.DualButtonBinding
import jp.co.lorrovia.extensions.addMenu
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayActivity
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayNavigationPolicy
import jp.co.lorrovia.presentation.scenes.selfpay.checkin.SelfPayCheckInStoreViewModel
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.EventObserver

/**
 * Implements Refreshable so that the host activity can restart the scan through refresh.
 */
class SelfPayScanStoreFragment : BaseSceneFragment(), SelfPayActivity.Refreshable {

    /**
     * Scoped to the activity, so its scan state and job are shared with the host activity and
     * outlive this fragment's view.
     */
    val scanStoreViewModel by activityViewModels<SelfPayScanStoreViewModel>()
    /**
     * Used for the credit card menu item, through fetchStore and storeEvent, and for
     * scannedStoreEvent.
     */
    internal val checkInStoreViewModel by activityViewModels<SelfPayCheckInStoreViewModel>()

    lateinit var binding: DualButtonBinding

    /**
     * Looked up from binding.root on first use, so it must not be read before onCreateView has set
     * binding.
     */
    internal val navController by lazy { Navigation.findNavController(binding.root) }

    /**
     * Created as a field because result launchers must be registered before the fragment is
     * created. Whatever screen it opened and however the user left it, onStartScanResult ignores
     * the result and calls startScan again.
     */
    internal val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onStartScanResult)

    /**
     * Saved in onCreateMenu and null until the menu exists, which is why every use goes through ?.
     */
    var optionsMenu: Menu? = null

    /**
     * Set just before navigating to the QR screen and cleared again on every resume.
     */
    var qrNavigationPending = false

    /**
     * Launched with SCAN_PERMISSIONS whenever the view model emits permissionEvent.
     */
    val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_self_pay_scan_store,
            container,
            false
        )

        binding.apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = this@SelfPayScanStoreFragment
            setViewModel(scanStoreViewModel)
        }

        requireActivity().setTitle(R.string.selfpay_header_title)

        // Asks only for the camera through the fragment's own requestPermissions, so the answer
        // arrives in onRequestPermissionsResult under REQUEST_CODE_CAMERA, not in
        // permissionsLauncher.
        binding.secondButton.setOnClickListener {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA)
        }
        binding.firstButton.setOnClickListener {
            startScan()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addMenu(
            onCreateMenu = { menu, inflater ->
                optionsMenu = menu
                inflater.inflate(R.menu.menu_selfpay, menu)
                menu.forEach {
                    // Tints each inflated icon, skipping items that have none.
                    it.icon?.setTint(ContextCompat.getColor(requireContext(), R.color.blue200))
                }
            },
            onMenuItemSelected = { itemId ->
                when (itemId) {
                    R.id.action_selfpay_setting_credit -> {
                        logFirebaseEventWithBuilder("select_content", EditCreditCardAnalytics)
                        // Does not navigate here; fetchStore answers through storeEvent, which
                        // navigates, or through error, which shows the error dialog, both observed
                        // below.
                        checkInStoreViewModel.fetchStore()
                        true
                    }
                    R.id.action_selfpay_help -> {
                        logFirebaseEventWithBuilder("select_content", HelpIconAnalytics)
                        val intent = Intent(requireContext(), WebViewActivity::class.java)
                            .putExtra("URL", "https://www.store.example/app/app-info/app-pay-qa.html")
                            .putExtra(
                                "TITLE",
                                getString(R.string.menu_item_selfpay_help)
                            )
                            .putExtra(
                                "FA_SCREEN_NAME",
                                "selfpay_faq"
                            )
                        startActivity(intent)
                        true
                    }
                    R.id.action_selfpay_order_history -> {
                        logFirebaseEventWithBuilder("select_content", HistoryMenuAnalytics)
                        navController.navigate(R.id.action_scanStoreFragment_to_nav_self_pay_order_history)
                        true
                    }
                    else -> false
                }
            },
            onPrepareMenu = {
                val state = scanStoreViewModel.scanState.value
                if (state != null && state != SelfPayScanStoreViewModel.ScanState.Scanning) {
                    // Logs the menu screen only when the state is known and not Scanning, because
                    // the menu group is hidden during a scan.
                    logFirebaseEvent("screen_view", "screen_name", "selfpay_menu")
                }
            }
        )

        scanStoreViewModel.apply {
            bluetoothOffEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    // Whether the user turns Bluetooth on or not, the result returns through
                    // scanLauncher and checkDeviceStatus runs again.
                    scanLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                }
            )
            locationOffEvent.observe(viewLifecycleOwner, EventObserver {
                scanLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            })
            // Only NotFoundScanned and Scanning change the view; any other state leaves it as it
            // is.
            scanState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    SelfPayScanStoreViewModel.ScanState.NotFoundScanned -> {
                        showStoreNotFound()
                    }
                    SelfPayScanStoreViewModel.ScanState.Scanning -> {
                        binding.apply {
                            animation.playAnimation()
                            // Hides the menu group so that no menu action can start during a scan;
                            // showStoreNotFound shows it again.
                            optionsMenu?.setGroupVisible(R.id.group_selfpay, false)
                            messageText.text = getString(R.string.selfpay_searching)
                            secondButton.visibility = View.INVISIBLE
                            titleText.text = getString(R.string.selfpay_search_store_guide)
                        }
                    }
                    else -> {
                    }
                }
            }
            errorEvent.observe(viewLifecycleOwner, EventObserver {
                showScanStoreError()
            })
            foundProductEvent.observe(viewLifecycleOwner, EventObserver {
                navController.navigate(R.id.action_scanStoreFragment_to_productListEditFragment)
            })
        }

        checkInStoreViewModel.apply {
            // A scanned store event from the check-in view model only resets this screen to its
            // not-found look.
            scannedStoreEvent.observe(viewLifecycleOwner, EventObserver {
                showStoreNotFound()
            })
        }

        scanStoreViewModel.apply {
            permissionEvent.observe(viewLifecycleOwner, EventObserver {
                // SCAN_PERMISSIONS is rebuilt on each launch, so the set requested follows the
                // running SDK level.
                permissionsLauncher.launch(SCAN_PERMISSIONS)
            })
        }

        checkInStoreViewModel.apply {
            storeEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    // Removes the top back-stack entry before moving on to the credit card flow.
                    navController.popBackStack()
                    navController.navigate(R.id.action_scanStoreFragment_to_presentation_scenes_selfpay_creditcard_NavGraph)
                }
            )
            error.observe(viewLifecycleOwner, EventObserver {
                showScanStoreError()
            })
        }

        // Runs only after every observer above is attached.
        scanStoreViewModel.initialize()

        // アラートダイアログからの戻り値を取得
        childFragmentManager.setFragmentResultListener(
            "REQUEST_ATTENTION_ALERT",
            viewLifecycleOwner
        ) { key: String, bundle: Bundle ->
            if (key == "REQUEST_ATTENTION_ALERT") {
                // getBoolean returns false for a missing key, so a cancelled or incomplete result
                // starts no scan.
                val result = bundle.getBoolean("RESULT_OK")
                if (result) {
                    // The never-show choice is saved before the scan starts and only when the user
                    // confirmed.
                    val neverShowAgain = bundle.getBoolean("NEVER_SHOW_AGAIN")
                    if (neverShowAgain) {
                        // 次回から表示しない状態に更新する。
                        scanStoreViewModel.saveNeverShowAttentionAlert()
                    }
                    startScanIfEnabled()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logFirebaseEvent("screen_view", "screen_name", "selfpay_search_store")
        // Each resume resets the screen to the not-found state. A scan only starts again through
        // startScan or the attention alert.
        qrNavigationPending = false
        showStoreNotFound()
    }

    override fun onPause() {
        super.onPause()
        // isScanAllowed is cleared first, so a dialog result arriving after this point cannot
        // start a new scan; the running job is then cancelled and the scan finished.
        scanStoreViewModel.isScanAllowed = false
        scanStoreViewModel.job?.cancel()
        scanStoreViewModel.finishScan()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission's result is evaluated
        val firstResult = grantResults.getOrNull(0) ?: return
        // An empty grantResults, as when the request is interrupted, has already returned above,
        // so neither branch runs.
        when (requestCode) {
            REQUEST_CODE_CAMERA -> if (firstResult == PackageManager.PERMISSION_GRANTED) {
                // The flag is raised before navigating to the QR screen.
                qrNavigationPending = true
                navController.navigate(R.id.action_scanStoreFragment_to_SelfPayScanStoreQrCodeFragment)
            } else {
                showLauncherDialogB(
                    getString(R.string.selfpay_dialog_title_camera_permission),
                    getString(R.string.selfpay_dialog_message_camera_permission),
                    null
                )
            }
            REQUEST_CODE_BLUETOOTH -> if (firstResult == PackageManager.PERMISSION_GRANTED) {
                startScan()
            } else {
                // Unlike the camera case, which passes null, this hands scanLauncher to the
                // dialog, and any result on that launcher calls startScan.
                showLauncherDialogB(
                    getString(R.string.selfpay_dialog_title_invalid_access_bluetooth_permission),
                    getString(R.string.selfpay_dialog_message_invalid_access_bluetooth_permission),
                    scanLauncher
                )
            }
        }
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // all is true on an empty map. On Android 12 or later the map holds three entries, and one
        // false among them shows the dialog instead of scanning.
        if (permissions.values.all { it }) {
            startScan()
        } else {
            showLauncherDialogB(
                getString(R.string.selfpay_dialog_title_invalid_access_bluetooth_permission),
                getString(R.string.selfpay_dialog_message_invalid_access_bluetooth_permission),
                scanLauncher
            )
        }
    }

    private fun onStartScanResult(result: ActivityResult) {
        // The result code is not checked; the device status check decides whether the scan can go
        // ahead.
        startScan()
    }

    override fun refresh() {
        // Unlike startScanIfEnabled, this ignores isScanAllowed.
        startScan()
    }

    internal fun startScan() {
        // If the host activity is not a SelfPayNavigationPolicy, this does nothing.
        if (activity is SelfPayNavigationPolicy) {
            // The cast holds because of the is check on the line above.
            scanStoreViewModel.checkDeviceStatus(activity as SelfPayNavigationPolicy)
        }
    }

    /**
     * Unlike startScan, this respects isScanAllowed, which onPause clears. A dialog result that
     * arrives while paused therefore does not start a scan.
     */
    fun startScanIfEnabled() {
        if (activity is SelfPayNavigationPolicy) {
            val deviceStatus = activity as SelfPayNavigationPolicy
            if (scanStoreViewModel.isScanAllowed) {
                scanStoreViewModel.checkDeviceStatus(deviceStatus)
            }
        }
    }

    /**
     * Called on every resume, on NotFoundScanned and on scannedStoreEvent. It stops the animation,
     * rewinds it to frame 0 and shows the menu group and the QR button again.
     */
    fun showStoreNotFound() {
        binding.apply {
            animation.cancelAnimation()
            animation.setFrame(0)
            optionsMenu?.setGroupVisible(R.id.group_selfpay, true)
            messageText.text = getString(R.string.selfpay_store_not_found)
            secondButton.visibility = View.VISIBLE
            titleText.text = getString(R.string.selfpay_select_message)
        }
    }

    /**
     * Shared by the error events of both view models.
     */
    private fun showScanStoreError() {
        showMessageDialog(
            getString(R.string.selfpay_dialog_title_confirm),
            getString(R.string.selfpay_dialog_message_scan_store_error)
        )
    }

    companion object {
        /**
         * Matched against requestCode in onRequestPermissionsResult; only the camera code is
         * passed to a request in this fragment.
         */
        private const val REQUEST_CODE_CAMERA = 1
        private const val REQUEST_CODE_BLUETOOTH = 2

        /** ビーコンによる店舗スキャンに必要な権限 (BLUETOOTH_SCAN は Android 12 以降のみ) */
        private val SCAN_PERMISSIONS: Array<String>
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } else {
                // Below Android 12 only the two location permissions are requested, so the result
                // map holds two entries.
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
    }
}
