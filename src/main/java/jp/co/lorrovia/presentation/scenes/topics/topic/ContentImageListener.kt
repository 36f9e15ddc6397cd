/*
 * Hides a content row's progress bar once Glide finishes with its image, whether the load
 * succeeded or failed.
 */
package jp.co.lorrovia.presentation.scenes.topics.topic

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ContentImageListener(val viewHolder: TopicAdapter.ContentViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        viewHolder.binding.progressBar.visibility = View.INVISIBLE
        // Returning false lets Glide go on and set the error drawable into the target itself.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        viewHolder.binding.progressBar.visibility = View.INVISIBLE
        // Returning false lets Glide put the loaded drawable into the image view as usual.
        return false
    }
}
