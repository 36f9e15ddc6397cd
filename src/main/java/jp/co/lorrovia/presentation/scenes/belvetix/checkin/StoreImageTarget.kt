/*
 * Glide target that puts a loaded store bitmap on a map marker's holder. Both callbacks reset the
 * selected and unselected icons, so icons from an earlier bitmap do not outlive a new load or a
 * clear.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Width and height go to CustomTarget as the size Glide loads the bitmap at.
 */
internal class StoreImageTarget(
    private val holder: BelveTixCheckInStoreFragment.MarkerInfo,
    width: Int,
    height: Int
) : CustomTarget<Bitmap>(width, height) {

    override fun onLoadCleared(placeholder: Drawable?) {
        holder.pinBitmap = null
        holder.unselectedIcon = null
        holder.selectedIcon = null
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        holder.pinBitmap = resource
        holder.unselectedIcon = null
        holder.selectedIcon = null
    }
}
