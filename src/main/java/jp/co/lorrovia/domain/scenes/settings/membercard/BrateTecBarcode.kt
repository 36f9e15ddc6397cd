/*
 * Presents a card number as a Codabar barcode framed by 'A' start and stop characters.
 */
package jp.co.lorrovia.domain.scenes.settings.membercard

import barcode4.BarcodeResult
import com.google.zxing.BarcodeFormat

data class BrateTecBarcode(val number: String) : BarcodeResult {

    override val value = "A${number}A"

    override val format: BarcodeFormat = BarcodeFormat.CODABAR
}
