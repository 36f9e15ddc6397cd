package barcode

import android.graphics.Bitmap
import barcode4.BarcodeResult
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

public class BarcodeModelLoader :
    ModelLoader<BarcodeResult, Bitmap> {

    /**
     * Accepts every BarcodeResult.
     */
    override fun handles(model: BarcodeResult): Boolean {
        return true
    }

    override fun buildLoadData(
        model: BarcodeResult,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Bitmap> {
        // The key wraps the model, so cache hits depend on how ObjectKey compares models.
        return ModelLoader.LoadData<Bitmap>(
            ObjectKey(model),
            BarcodeFetcher(model, width, height)
        )
    }
}
