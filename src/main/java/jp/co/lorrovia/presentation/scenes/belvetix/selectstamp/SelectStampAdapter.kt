/*
 * Shows the character holders in a grid where only one unflagged holder can be checked at a time.
 * A tap clears checked on every holder in the current list, checks the tapped one, redraws
 * everything and reports the character to the listener. Binding turns flag and checked into the
 * enabled state and divider visibility, and loads the image with Glide.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import drawable.LoadingDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ImagePairDividerBinding as GridItemSelectStampBinding
import app.analytics.Labeled

class SelectStampAdapter(private val listener: OnStampSelectedListener) :
    ListAdapter<DesignatedCharacterHolder, RecyclerView.ViewHolder>(StampDiffCallbacks.diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<GridItemSelectStampBinding>(
            LayoutInflater.from(parent.context),
            R.layout.grid_item_select_stamp,
            parent,
            false
        )
        return StampViewHolder(binding).apply {
            binding.root.setOnClickListener {
                // A holder that is being removed or rearranged has NO_POSITION, and calling
                // getItem with it would throw.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Taps on flagged rows are ignored and leave the current selection as it was.
                    getItem(adapterPosition)?.takeIf { !it.flag }?.let {
                        currentList.forEach { stamp -> stamp.checked = false }
                        it.checked = true
                        // checked is changed in place on the existing holders, which the
                        // identity-based diff cannot detect, so every row is redrawn.
                        notifyDataSetChanged()
                        listener.onStampSelected(it.designatedCharacter)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StampViewHolder).apply {
            getItem(position)?.let {
                with(binding) {
                    // A flagged row is disabled and shows the first divider; the checked row shows
                    // the second divider and the first image.
                    root.isEnabled = !it.flag
                    firstDivider.visibility = if (it.flag) View.VISIBLE else View.GONE
                    secondDivider.visibility = if (it.checked) View.VISIBLE else View.GONE
                    imageFirst.visibility = if (it.checked) View.VISIBLE else View.GONE

                    // The subtitle is used as the image source, with this holder's loading
                    // drawable as the placeholder and a fallback icon on error.
                    Glide.with(root)
                        .load(it.designatedCharacter.getSubtitle())
                        .placeholder(imageLoader)
                        .error(R.drawable.ic_noimage_small)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageSecond)
                }
            }
        }.binding.executePendingBindings()
    }

    interface OnStampSelectedListener {
        fun onStampSelected(item: Labeled)
    }

    class StampViewHolder(
        val binding: GridItemSelectStampBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One drawable is created per view holder and reused on each bind.
         */
        val imageLoader = LoadingDrawable(binding.root.context)
    }
}
