/*
 * Picks the dialog text for a payment result: a retry-later message for Limited, a stock error for
 * OutOfStock or Rejected, or otherwise the result's own errorMessage, empty when that is null.
 */
package app.velralix.messages

import androidx.fragment.app.FragmentActivity
import clickcollect.PaymentResult
import jp.co.lorrovia.android.R

fun PaymentResult.stockErrorMessage(context: FragmentActivity, vararg args: String): String {
    return when (this) {
        is PaymentResult.Limited -> {
            context.getString(R.string.click_and_collect_common_dialog_try_again_after_a_while)
        }
        is PaymentResult.OutOfStock, is PaymentResult.Rejected -> {
            // The strings in args fill the format placeholders in order; for other result types
            // args are ignored.
            context.getString(
                R.string.click_and_collect_cart_confirmation_dialog_stock_error_message,
                *args
            )
        }
        else -> errorMessage ?: ""
    }
}
