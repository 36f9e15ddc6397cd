/*
 * Shows one product as a list row: bind hands the UI model to the layout binding, then Glide loads
 * the thumbnail with a progress placeholder and a no-image fallback. The row opts out of divider
 * drawing through its marker interface.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import com.bumptech.glide.Glide
import com.xwray.groupie.databinding.BindableItem
import app.clickcollect.stock.VelraLixProductStock
import clickcollect.VelraLixOrder
import clickcollect.PointHistoryItem
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ProductListItemBinding

/**
 * The stable id is the store name's hash widened to Long, so rows whose store names match, or are
 * both null, share an id.
 */
data class VelraLixProductsProductBindableItem (
    val group: VelraLixOrder,
    val product: PointHistoryItem,
    val stock: VelraLixProductStock,
    val uiModel: VelraLixProductsProductUiModel
) : BindableItem<ProductListItemBinding>(product.storeName.orEmpty().hashCode().toLong()), ProductsItemDividerDecoration.ExcludedFromDividerItem {

    // Created lazily on first bind and reused for later binds
    private var imageTarget: ProgressDrawable? = null

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_products_product

    override fun bind(viewBinding: ProductListItemBinding, position: Int) {
        viewBinding.productItem = uiModel
        val target = imageTarget ?: run {
            ProgressDrawable(viewBinding.root.context).also { imageTarget = it }
        }
        Glide.with(viewBinding.root.context).load(uiModel.thumbnailUrl)
            .placeholder(target)
            .error(R.drawable.ic_noimage_small)
            .into(viewBinding.productImage)
    }
}
