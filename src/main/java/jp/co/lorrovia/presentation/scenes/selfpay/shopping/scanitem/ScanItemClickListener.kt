/*
 * Serves two buttons of the scan screen, chosen by kind. 0 starts scanning through the fragment's
 * barcode callbacks and does nothing when those callbacks are null. Any other value logs a
 * view-cart event, hides the toolbar and navigates to the cart screen.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R

class ScanItemClickListener(private val fragment: SelfPayScanItemBarcodeFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.barcodeScanCallbacks?.startScan()
            else -> {
                fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, ViewCartAnalytics)
                fragment.binding.toolbar.setVisibility(View.GONE)
                fragment.navController.value.navigate(R.id.action_SelfPayScanItemBarcodeFragment_to_selfPayCartFragment)
            }
        }
    }
}
