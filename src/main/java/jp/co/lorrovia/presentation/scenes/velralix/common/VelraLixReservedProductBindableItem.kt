/*
 * Groupie row for one reserved product. Its stable id is the hash of the product code, so rows for
 * the same code keep one id across updates. It binds the model and loads the thumbnail with Glide.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import com.bumptech.glide.Glide
import drawable.LoadingProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RectangleCardBinding
import jp.co.lorrovia.presentation.view.DividerItemDecoration2

data class VelraLixReservedProductBindableItem(
    val productCode: String,
    val uiModel: VelraLixReservedProductUiModel
) : com.xwray.groupie.databinding.BindableItem<RectangleCardBinding>(productCode.hashCode().toLong()), DividerItemDecoration2.DividedItem {
    override fun getLayout(): Int = R.layout.list_item_click_and_collect_reserved_product

    override fun bind(binding: RectangleCardBinding, position: Int) {
        binding.setRectangleViewModel(uiModel)
        // The placeholder drawable is made on the first bind and kept in this item, so later binds
        // of the same item reuse it.
        val transform = imageTransform ?: LoadingProgressDrawable(binding.root.context).also { imageTransform = it }
        Glide.with(binding.root.context)
            .load(uiModel.thumbnailUrl)
            .placeholder(transform)
            .error(R.drawable.ic_noimage_small)
            .into(binding.imageView)
    }

    /**
     * Declared outside the data class constructor, so equals and hashCode ignore it and compare
     * only productCode and uiModel.
     */
    private var imageTransform: LoadingProgressDrawable? = null
}
