/*
 * Handles taps on the store-scan screen, with the action chosen by the type given at construction.
 * RETRY logs its analytics event and restarts the scan. Every other type is treated as the QR
 * button: it logs its event, stops the running scan and check-in jobs, and opens the QR reader
 * only when camera permission is already held.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R

class ScanStoreClickListener(
    private val fragment: SelfPayScanStoreFragment,
    private val type: Int
): View.OnClickListener {
    companion object {
        const val RETRY = 0
    }
    
    override fun onClick(v: View) {
        when (type) {
            RETRY -> {
                fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, RetrySearchEventParams)
                fragment.startScan()
            }
            // QRボタン
            else -> {
                fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, QrButtonEventParams)
                fragment.scanStoreViewModel.let {
                    it.job?.cancel()
                    // Called after cancel so the scan state leaves Scanning, unless a store was
                    // already found.
                    it.finishScan()
                }
                fragment.checkInStoreViewModel.job?.cancel()
    
                // QR読取画面への遷移はカメラの権限許可をした後。
                fragment.activity?.apply {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Without camera permission this tap only requests it, with request code
                        // 1, and does not navigate.
                        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
                    } else {
                        fragment.qrNavigationPending = true
                        fragment.navController.navigate(R.id.action_scanStoreFragment_to_SelfPayScanStoreQrCodeFragment)
                    }
                }
            }
        }
    }
}
