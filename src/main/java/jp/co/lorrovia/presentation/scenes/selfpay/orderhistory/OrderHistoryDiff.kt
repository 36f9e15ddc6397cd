/*
 * Holds the DiffUtil callback that the order-history adapter uses to match and compare payment
 * records between list submissions.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.orderhistory

import androidx.recyclerview.widget.DiffUtil
import app.model.PaymentRecord

internal object OrderHistoryDiff {

    val itemCallback = object : DiffUtil.ItemCallback<PaymentRecord>() {

        // Rows count as the same item when isSameStore holds; only then are their contents
        // compared.
        override fun areItemsTheSame(oldItem: PaymentRecord, newItem: PaymentRecord): Boolean {
            return oldItem.isSameStore(newItem)
        }

        // Returning false here makes ListAdapter rebind the row.
        override fun areContentsTheSame(oldItem: PaymentRecord, newItem: PaymentRecord): Boolean {
            return oldItem.isSameTrade(newItem)
        }
    }
}
