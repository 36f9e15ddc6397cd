package image

import android.graphics.Bitmap
import android.view.View
import barcode.BarcodeLoaderFactory
import barcode4.BarcodeResult
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Glide entry point for views that show barcodes. On first use it registers BarcodeLoaderFactory,
 * so a BarcodeResult passed to load() is drawn as a barcode bitmap; every other model loads as in
 * plain Glide.
 */
object ImageLoader {

    @Volatile
    private var isBarcodeLoaderRegistered = false

    fun with(view: View): RequestManager {
        if (!isBarcodeLoaderRegistered) {
            synchronized(this) {
                if (!isBarcodeLoaderRegistered) {
                    Glide.get(view.context).registry.prepend(
                        BarcodeResult::class.java,
                        Bitmap::class.java,
                        BarcodeLoaderFactory()
                    )
                    isBarcodeLoaderRegistered = true
                }
            }
        }
        return Glide.with(view)
    }
}
