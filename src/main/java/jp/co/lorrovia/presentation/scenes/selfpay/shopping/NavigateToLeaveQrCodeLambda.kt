/*
 * Navigates through a global action to the leave QR code screen, passing the observed
 * PaymentResult and the selected store name as bundle arguments.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import androidx.core.os.bundleOf
import app.model.PaymentResult

internal class NavigateToLeaveQrCodeLambda(
    private val activity: SelfPayShoppingActivity
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as PaymentResult

        val storeName = activity.cartViewModel.repository.checkoutInfo?.storeName

        // Same two keys and values as NavigateToCheckOutCompleteLambda builds; only the navigation
        // action differs.
        val args = bundleOf(
            "ARG_KEY_LEAVE_QR_CODE_DATA" to result,
            "ARG_KEY_LEAVE_SHOP_NAME" to storeName //選択したお店の名前
        )
        activity.navController.navigate(jp.co.lorrovia.android.R.id.action_global_selfPayLeaveQrCodeFragment, args) //QRコード表示画面へ遷移
    }
}
