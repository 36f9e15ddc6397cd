/*
 * Turns a string into a black-and-white Bitmap through ZXing's MultiFormatWriter. A single private
 * encoder instance is shared by both public methods. `encode` fixes the format to QR code, while
 * `encodeBitmap` takes the format from the caller.
 */
package jp.co.lorrovia.data.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

object QrBitmapFactory {
    private class QrBitmapEncoder {

        fun encodeBitmap(width: Int, height: Int, format: BarcodeFormat, data: String): Bitmap {
            // ZXing throws WriterException when the data cannot be encoded, and it may return a
            // matrix larger than requested when the code needs more room.
            val matrix = MultiFormatWriter().encode(data, format, width, height, null)
            // The bitmap takes the matrix size, not width and height. RGB_565 stores 2 bytes per
            // pixel and has no alpha channel.
            val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
            for (x in 0..<matrix.width) {
                for (y in 0..<matrix.height) {
                    // Each module is written with setPixel, so a 500 x 500 code makes 250,000
                    // calls.
                    bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            return bitmap
        }
    }

    private val generator = QrBitmapEncoder()

    fun encode(width: Int, height: Int, data: String): Bitmap {
        return generator.encodeBitmap(width, height, BarcodeFormat.QR_CODE, data)
    }

    /**
     * Encodes data in the given barcode format.
     */
    fun encodeBitmap(width: Int, height: Int, format: BarcodeFormat, data: String): Bitmap {
        return generator.encodeBitmap(width, height, format, data)
    }
}
