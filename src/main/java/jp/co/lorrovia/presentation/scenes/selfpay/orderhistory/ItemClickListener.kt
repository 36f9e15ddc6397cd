/*
 * Click listener that hands a bound payment record to a callback.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.orderhistory

import android.view.View
import app.model.PaymentRecord

class ItemClickListener(
    private val callback: (PaymentRecord) -> Unit,
    private val item: PaymentRecord,
    private val viewType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Both branches call the same callback with the same item, so viewType does not change the
        // outcome.
        when (viewType) {
            SelfPayOrderHistoryAdapter.ItemViewHolder.VIEW_TYPE -> {
                callback(item)
            }
            else -> {
                callback(item)
            }
        }
    }
}
