/*
 * Binds payment records into order-history rows, choosing the status label and click handling from
 * the status code held in storeTel. Rows are diffed by OrderHistoryDiff, each holder's binding
 * receives the shared view model once at creation, and addSection appends further pages to the
 * current list. Clicks go through ItemClickListener to one of the two constructor callbacks.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.orderhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.PaymentRecord
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SelfPayOrderHistoryBinding
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatusL

class SelfPayOrderHistoryAdapter(
    private val onClickItem: (PaymentRecord) -> Unit,
    private val onClickQRCodeItem: (PaymentRecord) -> Unit,
    private val viewModel: SelfPayOrderHistoryViewModel
) : ListAdapter<PaymentRecord, RecyclerView.ViewHolder>(OrderHistoryDiff.itemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            DataBindingUtil.inflate<SelfPayOrderHistoryBinding>(LayoutInflater.from(parent.context), R.layout.list_item_self_pay_order_history, parent, false).apply {
                // Set once per holder rather than on each bind, since the view model is the same
                // for every row.
                this.viewModel = this@SelfPayOrderHistoryAdapter.viewModel
            },
            parent.context
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).apply {
            // Holders are recycled, so the label, the listeners and the model from the previously
            // bound record are cleared before this one is bound.
            binding.uiModel = null
            binding.statusLabel.setMode(LDIStatusL.StatusLMode.Disabled)
            binding.statusLabel.visibility = View.INVISIBLE
            binding.root.setOnClickListener(null)
            binding.button.setOnClickListener(null)
            getItem(position)?.apply {
                binding.uiModel = this
                // 取引状態は storeTel に入っている
                when(this@apply.storeTel) {
                    ORDER_IN_ADVANCE -> {
                        binding.statusLabel.apply {
                            setText(R.string.self_pay_order_history_item_trade_status_request)
                            setMode(LDIStatusL.StatusLMode.Used)
                            visibility = View.VISIBLE
                        }
                    }
                    UNKNOWN_STATUS -> {
                        binding.statusLabel.apply {
                            setText(R.string.self_pay_order_history_item_trade_status_error)
                            setMode(LDIStatusL.StatusLMode.Cancel)
                            visibility = View.VISIBLE
                        }
                    }
                    // Statuses 2 and 4 hide the label and make the whole row clickable through
                    // onClickItem; in every other status the row has no click listener.
                    LEAVE_SHOP_CONFIRM, "4" -> {
                        binding.statusLabel.visibility = View.INVISIBLE
                        binding.root.setOnClickListener(ItemClickListener(onClickItem, this@apply, SelfPayOrderHistoryAdapter.ItemViewHolder.VIEW_TYPE ))
                    }
                    else -> {
                        binding.statusLabel.visibility = View.INVISIBLE
                    }
                }
                // The button is wired for every bound record; the viewType argument of 1 makes no
                // difference inside ItemClickListener.
                binding.button.setOnClickListener(ItemClickListener(onClickQRCodeItem, this@apply, 1))
            }
            // Applies binding changes now instead of on the next frame, so a recycled row does not
            // briefly show the previous record.
            binding.executePendingBindings()
        }
    }

    /** 次のページの履歴を一覧の末尾に追加する */
    fun addSection(items: List<PaymentRecord>) {
        // Concatenates into a new list, e.g. 20 shown plus 10 fetched gives 30; submitList then
        // diffs it against the current list.
        submitList(currentList + items)
    }

    class ItemViewHolder(val binding: SelfPayOrderHistoryBinding, context: Context) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    companion object {
        /**
         * Status codes compared against storeTel in onBindViewHolder.
         */
        private const val ORDER_IN_ADVANCE = "1"
        private const val UNKNOWN_STATUS = "3"
        private const val LEAVE_SHOP_CONFIRM = "2"
    }
}
