/*
 * Glide factory for BarcodeResult-to-Bitmap loading; build ignores the MultiModelLoaderFactory and
 * returns a new BarcodeModelLoader on each call, and teardown has nothing to release.
 */
package barcode

import android.graphics.Bitmap
import barcode4.BarcodeResult
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

public class BarcodeLoaderFactory :
    ModelLoaderFactory<BarcodeResult, Bitmap> {
    override fun build(
        multiFactory: MultiModelLoaderFactory
    ): ModelLoader<BarcodeResult, Bitmap> {
        return BarcodeModelLoader()
    }

    override fun teardown() {
        // no-op
    }
}
