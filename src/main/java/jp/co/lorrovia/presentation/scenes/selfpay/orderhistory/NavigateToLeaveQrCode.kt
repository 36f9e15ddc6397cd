/*
 * Function object that opens the leave-QR-code screen from the order history, passing the payment
 * result along with flags and a shop name taken from the fragment.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.orderhistory

import androidx.core.os.bundleOf
import app.model.PaymentResult
import jp.co.lorrovia.android.R

internal class NavigateToLeaveQrCode(
    private val fragment: SelfPayOrderHistoryFragment
) : (PaymentResult) -> Unit {

    override fun invoke(leaveQRCodeData: PaymentResult) {
        // The shop-name argument carries storeAddress of the fragment's selectedItem, or null when
        // none is selected; the order-history flag is always true.
        fragment.navController.navigate(
            R.id.action_selfPayOrderHistoryFragment_to_selfPayLeaveQrCodeFragment2,
            bundleOf(
                "ARG_KEY_LEAVE_QR_CODE_DATA" to leaveQRCodeData,
                "ARGS_KEY_IS_FROM_ORDER_HISTORY" to true,
                "ARG_KEY_LEAVE_SHOP_NAME" to fragment.selectedItem?.storeAddress,
                "ARGS_KEY_IS_FROM_SELFPAY" to fragment.isFromSelfPay
            )
        )
    }
}
