/*
 * Navigates from the self-pay cart to the leave-QR-code screen and hands over the PaymentResult in
 * a bundle under ARG_KEY_LEAVE_QR_CODE_DATA.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import androidx.core.os.bundleOf
import jp.co.lorrovia.android.R
import app.model.PaymentResult

internal class LeaveQrCodeNavHandler(
    private val fragment: SelfPayCartFragment
) : (PaymentResult) -> Unit {
    override fun invoke(leaveQrCodeData: PaymentResult) {
        // Skips navigation when the fragment has no activity.
        if (fragment.activity != null) {
            fragment.navController.run {
                navigate(
                    R.id.action_selfPayCartFragment_to_selfPayLeaveQrCodeFragment,
                    bundleOf("ARG_KEY_LEAVE_QR_CODE_DATA" to leaveQrCodeData)
                )
            }
        }
    }
}
