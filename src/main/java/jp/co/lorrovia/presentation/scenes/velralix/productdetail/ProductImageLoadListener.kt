/*
 * Glide listener for the product image fragment. It hides the progress bar once a load ends,
 * whether the load succeeded or failed.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.bravovel.calbeza.util.extension.gone

class ProductImageLoadListener(private val imageFragment: VelraLixProductDetailImageFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageFragment.binding.progressBar.gone()
        // Returning false lets Glide carry on with its usual failure handling on the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        imageFragment.binding.progressBar.gone()
        // Returning false leaves Glide to place the drawable on the target as usual.
        return false
    }
}
