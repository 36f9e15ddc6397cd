/*
 * Glide fetcher that draws a Bitmap from a BarcodeResult's format and value at the fetcher's width
 * and height through QrBitmapFactory, synchronously inside loadData, and reports it as a LOCAL
 * source.
 */
package barcode

import android.graphics.Bitmap
import barcode4.BarcodeResult
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import jp.co.lorrovia.data.barcode.QrBitmapFactory

class BarcodeFetcher(
    private val barcode: BarcodeResult,
    private val width: Int,
    private val height: Int,
) : DataFetcher<Bitmap> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        // Any Exception thrown while encoding goes to onLoadFailed instead of propagating to
        // Glide.
        try {
            val bitmap = QrBitmapFactory.encodeBitmap(
                width, height, barcode.format, barcode.value
            )
            callback.onDataReady(bitmap)
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        }
    }

    override fun cancel() {
        // no-op
    }

    override fun cleanup() {
        // no-op
    }

    override fun getDataClass(): Class<Bitmap> {
        return Bitmap::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }
}
