/*
 * Glide target that sets a loaded Drawable as a ConstraintLayout's background and shows it; a
 * failed load hides the existing background instead.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class ConstraintLayoutDrawableTarget(view: ConstraintLayout) : CustomViewTarget<ConstraintLayout, Drawable>(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val layout = this.view
        layout.background = resource
        layout.background.setVisible(true, false)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val layout = this.view
        layout.background.setVisible(false, false)
    }

    /**
     * The placeholder is ignored, so clearing keeps the last background.
     */
    override fun onResourceCleared(placeholder: Drawable?) = Unit
}
