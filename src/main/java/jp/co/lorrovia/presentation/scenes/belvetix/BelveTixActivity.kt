/*
 * Sets the stamp rally layout, then the toolbar, and the toolbar setup registers a destination
 * listener on the nav controller. getBluetoothState runs three checks in order and ends in
 * BelveTixLocationHelper's state. showScanError turns a ScanState into a matching dialog.
 * onActivityResult handles two request codes; when request 2 succeeds it refreshes the visible
 * child fragment through Refreshable.
 */
package jp.co.lorrovia.presentation.scenes.belvetix

import jp.co.lorrovia.presentation.scenes.showMessageDialog
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.dialog2.BluetoothDialogFragment
import app.dialog2.LocationSettingDialogFragment
import app.dialog2.PermissionDialogFragment
import app.dialog2.TextDialogFragment
import app.error.ScanState
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarScreenBinding
import jp.co.lorrovia.extensions.hasBluetoothScanPermission
import jp.co.lorrovia.extensions.hasFineLocationPermission
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.torsavik.ActivityDestinationListener

/**
 * Hosts the stamp rally navigation graph and answers BelveTixView's location and Bluetooth
 * checks.
 */
class BelveTixActivity : ActivityBase(), BelveTixView {

    /**
     * Child fragments implement this to reload after request code 2 returns RESULT_OK;
     * onActivityResult calls refresh on the visible one.
     */
    interface Refreshable {
        fun refresh()
    }

    /**
     * Resolved on first use, which must come after setContentView has put navHostFragment into the
     * view hierarchy, as onCreate ensures.
     */
    val navController by lazy { Navigation.findNavController(this, R.id.navHostFragment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarScreenBinding>(this, R.layout.activity_stamp_rally)
        setupToolbar(binding.toolbar)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // Each setupToolbar call adds another listener, so it should run only once per activity
        // instance.
        navController.addOnDestinationChangedListener(ActivityDestinationListener(this, 4))
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }

    fun applyStatusBarStyle(@ColorRes colorRes: Int, isDarkIcons: Boolean) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        // This replaces every system UI visibility flag: passing false sets all flags to 0, not
        // just the light status bar flag.
        window.decorView.systemUiVisibility =
            if (isDarkIcons) {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                0
            }
    }

    fun showScanError(title: String, message: String, scanState: ScanState) {
        // Branches on the position of the state within ScanState
        when (scanState.ordinal) {
            // Ordinals 1 to 3 get a plain message dialog; ordinals outside 1–3 and 5–9 reach the
            // empty else branch and show nothing.
            1, 2, 3 -> showMessageDialog(title, message)
            // Each settings, Bluetooth or permission dialog hands back an Intent, and this
            // activity starts it.
            5 -> LocationSettingDialogFragment.launcher.showLocationSettings(
                this,
                title,
                message
            ) {
                startActivity(it)
            }
            6 -> BluetoothDialogFragment.show(this, title, message) {
                startActivity(it)
            }
            7, 8 -> {
                PermissionDialogFragment.launcher.showPermissionDialog(this, title, message) { startActivity(it) }
            }
            9 -> {
                PermissionDialogFragment.launcher.showPermissionDialog(this, title, message) { startActivity(it) }
            }
            else -> {}
        }
    }

    /**
     * True when the fine location permission is missing; the device location setting is not
     * checked here.
     */
    override fun isLocationDisabled() = !hasFineLocationPermission()

    override fun getBelveTixState(): ScanState = BelveTixLocationHelper.getScanState(this)

    override fun isBluetoothPermissionDenied() = !hasBluetoothScanPermission()

    /**
     * Checks run in order: a missing adapter or Bluetooth turned off gives FAIL_BLUETOOTH_DISABLE,
     * and a missing scan permission gives FAIL_BLUETOOTH_PERMISSION_DISABLE. Only an enabled
     * adapter with permission defers to BelveTixLocationHelper.
     */
    override fun getBluetoothState(): ScanState {
        return BluetoothAdapter.getDefaultAdapter()?.let {
            when {
                !it.isEnabled -> ScanState.FAIL_BLUETOOTH_DISABLE
                isBluetoothPermissionDenied() -> ScanState.FAIL_BLUETOOTH_PERMISSION_DISABLE
                else -> getBelveTixState()
            }
        } ?: ScanState.FAIL_BLUETOOTH_DISABLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // A missing result Intent or extra gives the toast text "text:null".
                val content = data?.getStringExtra("KEY_RESULT_BARCODE")
                Toast.makeText(this, "text:${content}", Toast.LENGTH_SHORT).show()
            }

            // Any result other than RESULT_OK, including a cancel, shows the BLE message dialog
            // instead.
            2 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Takes the first visible child of the nav host. If no child is visible,
                        // or the visible one is not Refreshable, nothing is refreshed.
                        val currentFragment = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
                            .childFragmentManager.fragments.firstOrNull { it.isVisible }
                        if (currentFragment is Refreshable) {
                            currentFragment.refresh()
                        }
                    }

                    else -> TextDialogFragment.factory.createWithTitle(
                        null,
                        getString(R.string.store_search_dialog_message_ble)
                    ).showIn(supportFragmentManager)
                }
            }
        }
    }

    companion object
}
