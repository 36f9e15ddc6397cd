/*
 * Receives activity results for the store-scan screen and routes them by the type set at
 * construction. A STORE_SCAN result restarts the scan whatever it holds. Any other type treats the
 * result as the map returned by a multiple-permission request.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import jp.co.lorrovia.android.R

class ScanStoreResultCallback(
    private val fragment: SelfPayScanStoreFragment,
    private val type: Int,
): ActivityResultCallback<Any> {
    companion object {
        const val STORE_SCAN = 0
    }
    
    override fun onActivityResult(result: Any) {
        when (type) {
            STORE_SCAN -> fragment.startScan()
            // 位置情報の権限リクエスト結果
            else -> {
                val permissions = result as Map<String, Boolean>
                // Fine location alone decides whether scanning starts; a missing key counts as
                // denied.
                val finePermission = permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
                if (finePermission) {
                    fragment.startScan()
                } else {
                    fragment.showLauncherDialogB(
                        title = fragment.getString(R.string.selfpay_dialog_title_invalid_location_permission),
                        message = if (permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
                            fragment.getString(R.string.selfpay_dialog_message_invalid_fine_location_permission)
                        } else {
                            fragment.getString(R.string.selfpay_dialog_message_invalid_all_location_permission)
                        },
                        launcher = fragment.scanLauncher
                    )
                }
            }
        }
    }
}
