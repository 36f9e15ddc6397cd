/*
 * Navigates from the self-pay cart to the checkout complete screen, passing the observed
 * PaymentResult and the selected store name as bundle arguments.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import androidx.core.os.bundleOf
import app.model.PaymentResult

internal class NavigateToCheckOutCompleteLambda(
    private val activity: SelfPayShoppingActivity
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as PaymentResult


        // Null when the repository has no checkoutInfo; bundleOf then stores a null value under
        // the shop name key.
        val storeName = activity.cartViewModel.repository.checkoutInfo?.storeName

        val args = bundleOf(
            "ARG_KEY_LEAVE_QR_CODE_DATA" to result,
            "ARG_KEY_LEAVE_SHOP_NAME" to storeName //選択したお店の名前
        )
        activity.navController.navigate(jp.co.lorrovia.android.R.id.action_selfPayCartFragment_to_CheckOutCompleteFragment, args)
    }
}
