/*
 * Shows other-feature items in a RecyclerView, each as a Glide-loaded image with a title, and
 * sends taps to onClickItem. ListAdapter holds the list and diffs each new submission with
 * OtherFeatureDiff. onCreateViewHolder attaches one OtherFeatureClickListener per holder, and that
 * listener reads the holder's position at click time, so binding never replaces it.
 */
package jp.co.lorrovia.presentation.scenes.home.otherfeature

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ImageTextBinding
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem

/**
 * その他の機能コンテンツの [ListAdapter] の実装
 */
internal class OtherFeatureAdapter(
    /**
     * [Context]
     */
    private val context: Context,
    /**
     * その他の機能列をタップしたときの処理
     */
    val onClickItem: (OtherFeatureItem) -> Unit
) : ListAdapter<OtherFeatureItem, ViewHolder>(OtherFeatureDiff.diffCallback) {
    /**
     * ビューバインド
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast expects every holder to come from onCreateViewHolder below; any other
        // ViewHolder type throws ClassCastException.
        val otherFeatureViewHolder = holder as OtherFeatureViewHolder
        getItem(position)?.also {
            // Drawable は初回バインド時に生成して使い回す
            var imageTransform = otherFeatureViewHolder.imageTransform
            // The holder keeps its ProgressDrawable, so a recycled holder reuses the placeholder
            // from its first bind instead of creating a new one each time.
            if (imageTransform == null) {
                imageTransform = ProgressDrawable(otherFeatureViewHolder.context)
                otherFeatureViewHolder.imageTransform = imageTransform
            }
            // Glide shows the placeholder until imageUrl loads, and the no-image drawable if
            // loading fails.
            com.bumptech.glide.Glide.with(otherFeatureViewHolder.context)
                .load(it.imageUrl)
                .error(R.drawable.ic_noimage_small)
                .placeholder(imageTransform)
                .into(otherFeatureViewHolder.binding.imageView)
            otherFeatureViewHolder.binding.textView.text = it.title
        }
        otherFeatureViewHolder.binding.executePendingBindings()
    }

    /**
     * ビューホルダー生成
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding: ImageTextBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.grid_item_other_feature, parent, false)
        return OtherFeatureViewHolder(binding, context)
            .also {
                // Attached once per holder rather than per bind; it finds the item by position
                // when tapped, so it stays correct after recycling.
                binding.root.setOnClickListener(OtherFeatureClickListener(it, this))
            }
    }

    /**
     * その他の機能コンテンツの [RecyclerView.ViewHolder] の実装
     */
    class OtherFeatureViewHolder(
        /**
         * ビューバインド
         */
        val binding: ImageTextBinding,
        /**
         * [Context]
         */
        val context: Context
    ) : ViewHolder(binding.root) {
        /**
         * 画像表示に使う Drawable
         */
        var imageTransform: ProgressDrawable? = null
    }
}
