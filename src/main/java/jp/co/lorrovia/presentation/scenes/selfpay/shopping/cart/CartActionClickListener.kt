/*
 * Click handler for the cart screen's two actions, chosen by kind: 0 logs an analytics event and
 * opens the payment bottom sheet, while any other value logs a different event and goes to barcode
 * scanning once camera permission is granted.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.selfpay.payment.PaymentBottomSheetDialogFragment

class CartActionClickListener(
    private val fragment: SelfPayCartFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.logFirebaseEventWithBuilder("select_content", PurchaseAnalyticsHandler)
                // When the fragment has no fragment manager, such as after it is detached, the
                // sheet is simply not shown.
                fragment.fragmentManager?.let {
                    PaymentBottomSheetDialogFragment().show(it, PaymentBottomSheetDialogFragment.className)
                }
            }
            else -> {
                // requireContext below throws if the fragment is no longer attached.
                fragment.logFirebaseEventWithBuilder("select_content", AddItemAnalyticsHandler)
                // カメラの権限がなければ要求し、あればバーコード読み取り画面へ遷移する
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        "android.permission.CAMERA"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.requestPermissions(arrayOf("android.permission.CAMERA"), 100)
                } else {
                    fragment.navController
                        .navigate(R.id.action_selfPayCartFragment_to_SelfPayScanItemBarcodeFragment)
                }
            }
        }
    }
}
