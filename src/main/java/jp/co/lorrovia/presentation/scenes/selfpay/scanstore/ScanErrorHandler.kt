/*
 * Turns a failed BLE store scan into the matching dialog or screen state. A BleScanException is
 * split by its scanState. BluetoothException and ValidationException share the scan-store error
 * screen. Any other exception goes to the shared handleError. Dialogs that can send the user to
 * fix device settings receive the fragment's selfPayResultLauncher.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import app.error.BleScanException
import error.BleScanState
import app.error.BluetoothException
import app.error.ValidationException
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.handleError
import jp.co.lorrovia.presentation.scenes.selfPayShowMessageDialog

internal class ScanErrorHandler(
    private val fragment: SelfPayScanStoreFragment
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // Only BleScanException carries a scanState, so it is checked before the other exception
        // types.
        if (error is BleScanException) {
            when (error.scanState) {
                // A scan timeout gets a plain error message dialog with no launcher.
                BleScanState.TIMEOUT_ERROR -> {
                    fragment.selfPayShowMessageDialog(
                        fragment.getString(R.string.dialog_error_title),
                        fragment.getString(R.string.selfpay_dialog_message_scan_store_timeout_error)
                    )
                }
                // Whitelist and manufacturer failures show the same scan-store error state as
                // BluetoothException and ValidationException below.
                BleScanState.WHITE_LIST_ERROR,
                BleScanState.MANUFACTURER_ERROR -> {
                    fragment.showScanStoreError()
                }
                // An invalid device reuses the combined location-and-Bluetooth message and opens
                // the settings dialog variant.
                BleScanState.INVALID_DEVICE -> {
                    fragment.showSettingsDialog(
                        title = fragment.getString(R.string.selfpay_dialog_title_invalid_device),
                        message = fragment.getString(R.string.selfpay_dialog_message_invalid_location_bluetooth),
                        fragment.selfPayResultLauncher
                    )
                }
                // Location off uses the launcher dialog variant, and Bluetooth off below uses the
                // start-activity variant; both receive the same launcher.
                BleScanState.INVALID_LOCATION -> {
                    fragment.showLauncherDialog(
                        title = fragment.getString(R.string.selfpay_dialog_title_invalid_location),
                        message = fragment.getString(R.string.selfpay_dialog_message_invalid_location),
                        fragment.selfPayResultLauncher
                    )
                }
                BleScanState.INVALID_BLUETOOTH -> {
                    fragment.showStartActivityDialog(
                        title = fragment.getString(R.string.selfpay_dialog_title_invalid_bluetooth),
                        message = fragment.getString(R.string.selfpay_dialog_message_invalid_bluetooth),
                        fragment.selfPayResultLauncher
                    )
                }
                // Both location permission cases pass null instead of the launcher, unlike the
                // Bluetooth connect case. They differ only in the message: all location or fine
                // location.
                BleScanState.INVALID_LOCATION_PERMISSION -> {
                    fragment.showPermissionDialog(
                        title = fragment.getString(R.string.selfpay_dialog_title_invalid_location_permission),
                        message = fragment.getString(R.string.selfpay_dialog_message_invalid_all_location_permission),
                        null
                    )
                }
                BleScanState.INVALID_FINE_LOCATION_PERMISSION -> {
                    fragment.showPermissionDialog(
                        title = fragment.getString(R.string.selfpay_dialog_title_invalid_location_permission),
                        message = fragment.getString(R.string.selfpay_dialog_message_invalid_fine_location_permission),
                        null
                    )
                }
                // A missing Bluetooth connect permission uses the same permission dialog but
                // passes selfPayResultLauncher.
                BleScanState.INVALID_BLUETOOTH_CONNECT_PERMISSION -> {
                    fragment.showPermissionDialog(
                        title = fragment.getString(R.string.selfpay_dialog_title_invalid_access_bluetooth_permission),
                        message = fragment.getString(R.string.selfpay_dialog_message_invalid_access_bluetooth_permission),
                        fragment.selfPayResultLauncher
                    )
                }
                // The catch-all scan state uses the confirm title rather than the error title used
                // for timeouts.
                BleScanState.OTHER_ERROR -> {
                    fragment.selfPayShowMessageDialog(
                        fragment.getString(R.string.selfpay_dialog_title_confirm),
                        fragment.getString(R.string.selfpay_dialog_message_scan_store_other_error)
                    )
                }
                else -> {
                    // Nothing to do.
                }
            }
        } else if (error is BluetoothException || error is ValidationException) {
            fragment.showScanStoreError()
        } else {
            fragment.handleError(error)
        }
    }
}
