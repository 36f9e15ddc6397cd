/*
 * Shows a mixed list of topic rows (section headers, image content rows, empty notices and
 * dividers) in a RecyclerView. Each item kind maps to a fixed view type number, and that number
 * picks the layout and holder to build. Binding then checks the holder type again before filling
 * it. List updates go through DiffUtil, which uses isSameItem for identity and equality for
 * contents. Content rows start a Glide load, and ContentImageListener hides the row's progress bar
 * when that load ends.
 */
package jp.co.lorrovia.presentation.scenes.topics.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ConstraintLayoutRootBinding
import jp.co.lorrovia.databinding.ImageProgressBinding
import jp.co.lorrovia.databinding.PlainViewBinding
import jp.co.lorrovia.databinding.SingleTextBinding
import jp.co.lorrovia.databinding.SingleTextBinding5

internal class TopicAdapter(private val onClickContent: (TopicItem.Content) -> Unit) :
    ListAdapter<TopicItem, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * Identity decides whether a row moves or is replaced; content equality decides whether an
         * identical row still needs rebinding.
         */
        val diffCallback = object : DiffUtil.ItemCallback<TopicItem>() {
            override fun areItemsTheSame(oldItem: TopicItem, newItem: TopicItem): Boolean {
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(oldItem: TopicItem, newItem: TopicItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The numbers returned here must match the cases in onCreateViewHolder, for example a Divider
     * gives 3, which builds a DividerViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is TopicItem.Section -> SectionViewHolder.viewType
        is TopicItem.Content -> ContentViewHolder.viewType
        is TopicItem.Empty -> EmptyViewHolder.viewType
        is TopicItem.Divider -> DividerViewHolder.viewType
        // A null item gives -1, which falls to the else branch of onCreateViewHolder and gets the
        // plain unknown layout.
        null -> -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SectionViewHolder.viewType -> {
                val binding = DataBindingUtil.inflate<SingleTextBinding>(
                    layoutInflater,
                    R.layout.list_item_topic_section,
                    parent,
                    false
                )
                SectionViewHolder(binding)
            }
            ContentViewHolder.viewType -> {
                val binding = DataBindingUtil.inflate<ImageProgressBinding>(
                    layoutInflater,
                    R.layout.list_item_topic_content,
                    parent,
                    false
                )
                ContentViewHolder(binding, onClickContent)
            }
            EmptyViewHolder.viewType -> {
                val binding = DataBindingUtil.inflate<SingleTextBinding5>(
                    layoutInflater,
                    R.layout.list_item_topic_empty,
                    parent,
                    false
                )
                EmptyViewHolder(binding)
            }
            DividerViewHolder.viewType -> {
                val binding = DataBindingUtil.inflate<ConstraintLayoutRootBinding>(
                    layoutInflater,
                    R.layout.list_item_topic_divider,
                    parent,
                    false
                )
                DividerViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<PlainViewBinding>(
                    layoutInflater,
                    R.layout.list_item_topic_unknown,
                    parent,
                    false
                )
                UnknownViewHolder(binding)
            }
        }
    }

    /**
     * Each branch returns early if the holder is not the expected type, so executePendingBindings
     * only runs for a matching holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: ViewDataBinding
        when (val item = getItem(position)) {
            is TopicItem.Section -> {
                val viewHolder = holder as? SectionViewHolder ?: return
                binding = viewHolder.binding
                viewHolder.binding.textLabel.text = item.item.sectionName
            }
            is TopicItem.Content -> {
                val viewHolder = holder as? ContentViewHolder ?: return
                binding = viewHolder.binding
                // A recycled holder may still have its progress bar hidden from an earlier load,
                // so it is shown again before each new load.
                viewHolder.binding.progressBar.visibility = View.VISIBLE
                viewHolder.binding.messageText.text = item.item.title
                // The listener is set again on every bind so that a recycled row reports its
                // current item, not the one it showed before.
                binding.root.setOnClickListener { viewHolder.onClick(item) }
                // Loading into the same ImageView makes Glide cancel any earlier request on that
                // view, so a recycled row does not show an old image. The same placeholder serves
                // for loading and for errors.
                Glide.with(viewHolder.itemView.context)
                    .load(item.item.imageUrl)
                    .listener(ContentImageListener(viewHolder))
                    .placeholder(viewHolder.placeholderDrawable)
                    .error(viewHolder.placeholderDrawable)
                    .into(viewHolder.binding.iconImage)
            }
            is TopicItem.Empty -> {
                val viewHolder = holder as? EmptyViewHolder ?: return
                binding = viewHolder.binding
            }
            is TopicItem.Divider -> {
                val viewHolder = holder as? DividerViewHolder ?: return
                binding = viewHolder.binding
            }
            else -> return
        }
        // Applies the binding changes now, not on the next frame, so the row is measured with its
        // new content.
        binding.executePendingBindings()
    }

    class SectionViewHolder(val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Must differ from the other holders' view type numbers, because getItemViewType and
             * onCreateViewHolder match on them.
             */
            const val viewType = 0
        }
    }

    class ContentViewHolder(
        val binding: ImageProgressBinding,
        val onClick: (TopicItem.Content) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 1
        }

        /**
         * Resolved once per holder, on first bind, and reused on later binds of the same recycled
         * row.
         */
        val placeholderDrawable by lazy {
            AppCompatResources.getDrawable(itemView.context, R.drawable.ic_noimage_small)
        }
    }

    class EmptyViewHolder(val binding: SingleTextBinding5) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 2
        }
    }

    class DividerViewHolder(val binding: ConstraintLayoutRootBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 3
        }
    }

    class UnknownViewHolder(binding: PlainViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
