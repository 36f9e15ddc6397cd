/*
 * Handles taps on the two buttons of the out-of-stock bottom sheet, choosing its branch from the
 * action code given at construction.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock

import android.view.View

internal class OutOfStockClickListener(
    private val dialogOwner: VelraLixCartOutOfStockBottomSheet,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val bottomSheet = dialogOwner
        // Both branches log select_content with content type sporder_cart_stock and differ only in
        // item_id.
        when (action) {
            // Code 0 is the delete button: it clears every basket item through the shared view
            // model before dismissing the sheet.
            0 -> {
                bottomSheet.logAnalyticsEvent("select_content") {
                    param("content_type", "sporder_cart_stock")
                    param("item_id", "remove_item_btn")
                }
                bottomSheet.viewModel.removeAllBasketItems()
                bottomSheet.dialog?.dismiss()
            }

            else -> {
                bottomSheet.logAnalyticsEvent("select_content") {
                    param("content_type", "sporder_cart_stock")
                    param("item_id", "back_btn")
                }
                bottomSheet.dialog?.dismiss()
            }
        }
    }
}
