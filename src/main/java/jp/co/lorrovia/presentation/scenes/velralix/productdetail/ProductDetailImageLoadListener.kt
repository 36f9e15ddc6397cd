/*
 * Mirrors Glide's outcome for the thumbnail into the view model's imageLoaded flag: false on
 * failure, true when a resource is ready.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ProductDetailImageLoadListener(private val fragment: VelraLixProductDetailFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        fragment.viewModel.imageLoaded.value = false
        // Returning false lets Glide go on with its normal handling of the target, so the listener
        // only records state.
        return false
    }
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        fragment.viewModel.imageLoaded.value = true
        return false
    }
}
