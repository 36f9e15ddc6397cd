package view

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.e_2
import image.LoadedImage

class ImageLoadListener: e_2() {
    /**
     * Both callbacks always throw NullPointerException when invoked.
     */
    override fun d(
        s: String?,
        o: Any?,
        animatable: Animatable?
    ) {
        // The cast runs first, so a value that is not a LoadedImage throws ClassCastException
        // instead.
        o as LoadedImage?
        throw NullPointerException()
    }

    override fun b(s: String?, e1: Throwable?) {
        throw NullPointerException()
    }
}
