/*
 * Shows the home alerts in a RecyclerView using a DiffUtil-backed ListAdapter. Each row is a
 * data-bound card whose stroke, background and text colours depend on the alert's status.
 * onCreateViewHolder inflates the binding and gives each holder the click callback.
 * onBindViewHolder styles the row, sets HomeAlertItemUiModel and installs a click handler. That
 * handler reads the holder's current position at tap time and routes through AlertClickListener to
 * that callback.
 */
package jp.co.lorrovia.presentation.scenes.home.alert

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.HomeAlertBinding
import jp.co.lorrovia.domain.scenes.home.entity.Alert

class HomeAlertListAdapter(
    private val onClickItem: (item: Alert, position: Int) -> Unit
) :
    ListAdapter<Alert, RecyclerView.ViewHolder>(diffCallback) {

    companion object Factory {
        /**
         * Rows are identified by title alone, so two alerts with the same title are treated as the
         * same item for diffing and animation. Contents are compared with Alert's equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Alert>() {
            override fun areItemsTheSame(oldItem: Alert, newItem: Alert): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: Alert, newItem: Alert): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder !is AlertViewHolder) {
            return
        }

        // NO_POSITION yields a null item, which takes the else branch and clears the row.
        val item = if (position != RecyclerView.NO_POSITION) getItem(position) else null

        val binding = holder.binding

        if (null != item) {
            val context = holder.itemView.context
            // Both statuses set all three colours, so a recycled row never keeps the previous
            // alert's styling.
            when (item.status()) {
                Alert.Status.NORMAL -> {
                    binding.card.strokeColor = ContextCompat.getColor(context, R.color.grayScale200)
                    binding.card.setBackgroundColor(ContextCompat.getColor(context, R.color.grayScale50))
                    binding.messageText.setTextColor(ContextCompat.getColor(context, R.color.lawsonBlue))
                }
                Alert.Status.EMERGENCY -> {
                    binding.card.strokeColor = ContextCompat.getColor(context, R.color.lawsonRed20)
                    binding.card.setBackgroundColor(ContextCompat.getColor(context, R.color.lawsonRed5))
                    binding.messageText.setTextColor(ContextCompat.getColor(context, R.color.lawsonRed))
                }
            }
            binding.alertItem =
                HomeAlertItemUiModel(
                    item = item
                )

            // The item and position are read when the row is tapped, so they match the current
            // list.
            binding.root.setOnClickListener { view ->
                val currentPosition = holder.adapterPosition
                // A tap that arrives after the row left the list reports NO_POSITION and is
                // ignored.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    AlertClickListener(
                        holder = holder,
                        item = getItem(currentPosition),
                        position = currentPosition
                    ).onClick(view)
                }
            }
        } else {
            // Clearing the listener as well stops an empty row from firing a stale click.
            binding.alertItem = null
            binding.root.setOnClickListener(null)
        }
        // Applies the new binding values at once, so a recycled row does not briefly show the old
        // alert.
        binding.executePendingBindings()
    }

    /**
     * [AlertViewHolder] を生成する関数.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<HomeAlertBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_home_alert, parent, false
        )

        return AlertViewHolder(binding, onClickItem)
    }

    // Viewホルダー（表示データ）
    class AlertViewHolder(
        val binding: HomeAlertBinding,
        val onClickItem: (item: Alert, position: Int) -> Unit

    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
