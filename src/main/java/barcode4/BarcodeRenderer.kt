/*
 * Turns a PaymentResult into barcode text, then renders that text as a Bitmap.
 */
package barcode4

import android.graphics.Bitmap
import app.model.PaymentResult

interface BarcodeRenderer {

    fun formatValue(paymentResult: PaymentResult): String

    fun encodeBitmap(width: Int, height: Int, value: String): Bitmap
}
