/*
 * Loads a URI into the fragment's thumbnail with Glide. A load listener records in the view model
 * whether the load succeeded.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.net.Uri
import com.bumptech.glide.Glide

class ProductDetailImageBinder(private val fragment: VelraLixProductDetailFragment) : (Uri) -> Unit {
    override fun invoke(it: Uri) {
        with(fragment.binding.thumbnailImage) {
            Glide.with(this)
                .load(it)
                .listener(ProductDetailImageLoadListener(fragment))
                .into(this)
        }
    }
}
