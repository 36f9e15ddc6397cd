/*
 * Binds one event order product image into a row. Glide loads its URL, showing a loading drawable
 * until the image arrives and a fixed no-image drawable if loading fails.
 */
package app.home.eventorder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.xwray.groupie.databinding.BindableItem
import drawable.LoadingDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SingleImageBinding as ListItemHomeEventOrderProductImageBinding

/**
 * The item id comes from the URL's hash, so two images with the same URL get the same id.
 */
class HomeEventOrderProductImage(
    private val imageUrl: String,
) : BindableItem<ListItemHomeEventOrderProductImageBinding>(imageUrl.hashCode().toLong()) {

    /**
     * Created on the first bind and reused by later binds of this item, so each item keeps a
     * single placeholder instance.
     */
    private var imageTarget: LoadingDrawable? = null

    override fun getLayout(): Int = R.layout.list_item_home_event_order_product_image

    override fun bind(viewBinding: ListItemHomeEventOrderProductImageBinding, position: Int) {
        viewBinding.imageView.let {
            val target = imageTarget ?: LoadingDrawable(viewBinding.root.context).also { loadingDrawable ->
                imageTarget = loadingDrawable
            }
            Glide.with(viewBinding.root.context)
                .load(imageUrl)
                .placeholder(target)
                .error(R.drawable.noimage_4_3)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(it)
        }
    }
}
