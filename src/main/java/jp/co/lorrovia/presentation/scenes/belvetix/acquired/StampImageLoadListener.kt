/*
 * Glide listener that schedules OpenCampaignPageRunnable on the fragment's handler whether the
 * stamp image loads or fails. It stores the runnable in pendingRunnable and replaces any earlier
 * one, so only the latest opening runs.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.acquired

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.Locale

class StampImageLoadListener(
    private val fragment: BelvetixAcquiredStampFragment,
    private val url: String
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.apply {
            val r = pendingRunnable
            val h = handler
            // Removing the previous runnable first means repeated callbacks reschedule the opening
            // instead of queuing a second one.
            if (r != null) {
                h.removeCallbacks(r)
            }
            val newRunnable = OpenCampaignPageRunnable(fragment)
            pendingRunnable = newRunnable
            // A failed load still opens the campaign page, after 3000 ms.
            h.postDelayed(newRunnable, 3000)
        }
        // Returning false lets Glide carry on with its normal handling of the failure.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The URL check ignores case: for example, STAMP.GIF waits 6000 ms, while any other URL
        // waits 3000 ms.
        val delay = if (url.lowercase(Locale.getDefault()).endsWith(".gif")) 6000L else 3000L
        fragment.apply {
            val r = pendingRunnable
            val h = handler
            if (r != null) {
                h.removeCallbacks(r)
            }
            val newRunnable = OpenCampaignPageRunnable(fragment)
            pendingRunnable = newRunnable
            if (delay >= 0) {
                h.postDelayed(newRunnable, delay)
            }
        }
        // Returning false lets Glide still set the loaded drawable on its target.
        return false
    }
}
