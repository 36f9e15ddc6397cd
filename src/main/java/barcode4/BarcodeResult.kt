/*
 * Describes a barcode by its ZXing format and the text it carries.
 */
package barcode4

import com.google.zxing.BarcodeFormat

interface BarcodeResult {

    /**
     * バーコード種別
     */
    val format: BarcodeFormat

    /**
     * バーコードに埋め込まれた文字列
     */
    val value: String
}
