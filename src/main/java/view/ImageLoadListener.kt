package view

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

class ImageLoadListener: BaseControllerListener<Any>() {
    /**
     * Both callbacks always throw NullPointerException when invoked.
     */
    override fun onFinalImageSet(
        s: String?,
        o: Any?,
        animatable: Animatable?
    ) {
        // The cast runs first, so a value that is not an ImageInfo throws ClassCastException
        // instead.
        o as ImageInfo?
        throw NullPointerException()
    }

    override fun onFailure(s: String?, e1: Throwable?) {
        throw NullPointerException()
    }
}
