/*
 * Renders codes as Bitmaps with ZXing: a square QR code, and a Code 128 barcode drawn in a colour
 * the caller picks on white. Both sizes come from the system display metrics. Private helpers turn
 * the horizontal dpi into a pixel count per centimetre and also take a third of the screen width.
 * The two sizing methods compare these figures to choose between a fixed physical size and a size
 * tied to the screen width. Encoding failures are logged and returned as a null Bitmap.
 */
package jp.bravovel.calbeza.util.helper

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.util.DisplayMetrics
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import jp.bravovel.calbeza.util.extension.toPx
import logging.AppLogger
import java.io.IOException
import java.nio.charset.StandardCharsets

object QrCodeHelper {
    /**
     * QrCodeを生成するメソッド
     *
     * @param data コンテンツ（String型）
     * @return 生成したQrCode（Bitmap型）
     */
    fun createQrCode(data: String?): Bitmap? {
        // Side length in pixels, used for both width and height; the Double is truncated, so 360.0
        // becomes 360.
        val wh = getQrCodeSize().toInt()
        AppLogger.d("w / h : $wh")

        return try {
            val barcodeEncoder = BarcodeEncoder()
            // Uses error-correction level H and no quiet-zone margin, and encodes the content as
            // UTF-8.
            barcodeEncoder.encodeBitmap(
                data,
                BarcodeFormat.QR_CODE,
                wh,
                wh,
                mapOf(
                    EncodeHintType.CHARACTER_SET to StandardCharsets.UTF_8.name(),
                    EncodeHintType.MARGIN to 0,
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H
                )
            )
        } catch (e: WriterException) {
            AppLogger.e(e)
            null
        }
    }

    /**
     * バーコードのサイズを定数化する
     */
    const val BARCODE_HEIGHT = 46

    /**
     * 画面Aのバーコードを生成するメソッド
     *
     * @param oneTmBarCode ワンタイムバーコード
     * @param lineColor    バーコードの色
     * @return バーコード
     */
    fun createBarCode(oneTmBarCode: String?, lineColor: Int): Bitmap? {
        // バーコードの作成
        try {
            // Height is the constant converted through toPx, and width comes from
            // getBarCodeWidthSize truncated to Int.
            val height = BARCODE_HEIGHT.toPx
            val width = getBarCodeWidthSize().toInt()
            val bitMatrix = Code128Writer().encode(
                oneTmBarCode,
                BarcodeFormat.CODE_128,
                width,
                height,
                null
            )

            // バーコードサイズの空画像を作成
            val barCodeBitmap = Bitmap.createBitmap(
                width,
                height, Bitmap.Config.ARGB_8888
            )

            // バーコードのピクセル分ループ
            val pixels =
                IntArray(width * height)
            // Pixels are stored row by row, so pixel (x, y) sits at y * width + x, the layout that
            // setPixels reads with stride width.
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    // Dark modules get lineColor and every other pixel is opaque white, so the
                    // bitmap has no transparent background.
                    pixels[offset + x] = if (bitMatrix[x, y]) lineColor else Color.WHITE
                }
            }

            // 先に作成したセットバーコードサイズの空画像に、色変更したバーコードを貼り付け
            barCodeBitmap.setPixels(
                pixels, 0, width, 0, 0,
                width, height
            )
            return barCodeBitmap
        } catch (e: IOException) {
            AppLogger.e(e)
        } catch (e: WriterException) {
            AppLogger.e(e)
        }
        return null
    }

    /**
     * コード類のサイズを判定するメソッド<br></br>
     * @return cm
     */
    private fun getCmPixelValue(dm: DisplayMetrics): Double {
        AppLogger.d("getCmPixelValue - start")
        // Centimetres covered by one pixel, which is 2.54 cm per inch divided by the horizontal
        // dpi; at 400 dpi this gives 0.00635.
        val w = 1 / dm.xdpi * 2.54
        AppLogger.d("QrCodeHelper w : $w")
        AppLogger.d("getCmPixelValue - end")
        return w
    }

    /**
     * ピクセルからcmを算出するメソッド<br></br>
     * @return　cm
     */
    private fun convertPixelToCm(dm: DisplayMetrics, px: Int): Double {
        AppLogger.d("getPixelFromOneCm - start")
        // Dividing by centimetres per pixel gives the number of pixels spanning px centimetres; px
        // = 1 at 400 dpi gives about 157.5.
        val t = px / getCmPixelValue(dm)
        AppLogger.d("result : $t")
        AppLogger.d("getPixelFromOneCm - end")
        return t
    }

    private fun getThreePixelValue(dm: DisplayMetrics): Int {
        // 画面幅を3で割り、幅を算出
        AppLogger.d("getThreePixelValue - start")
        // Integer division, so a screen 1080 pixels wide gives 360.
        val threePixelValue = dm.widthPixels / 3
        AppLogger.d("three part width size : $threePixelValue")
        AppLogger.d("getThreePixelValue - end")
        return threePixelValue
    }

    /**
     * QrCodeサイズを定義するメソッド
     * @return QrCodeの縦横幅（px）
     */
    private fun getQrCodeSize(): Double {
        AppLogger.d("getQrCodeSize - start")

        // 画面幅を求める
        val dm = Resources.getSystem().displayMetrics
        val threePixelValue: Int = getThreePixelValue(dm)
        // Pixel length of 6 cm at the device dpi. The size becomes 5 cm only when this length is
        // smaller than a third of the screen width.
        val sixCm  = 6 * convertPixelToCm(dm, 1)
        var result = threePixelValue.toDouble()
        // At 1080 px wide and 400 dpi, 6 cm is about 945 px, which is not below 360, so the QR
        // code is 360 px square.
        if (sixCm < threePixelValue) {
            result = convertPixelToCm(dm, 5)
            AppLogger.d("6cm over.")
        } else {
            result = threePixelValue.toDouble()
        }
        AppLogger.d("result : $result")
        AppLogger.d("getQrCodeSize - end")
        return result
    }

    /**
     * バーコード横幅
     * @return cm
     */
    fun getBarCodeWidthSize(): Double {
        AppLogger.d("getBarCodeWidthSize - start")

        // 画面幅を求める
        val dm = Resources.getSystem().displayMetrics
        val threePixelValue: Int = getThreePixelValue(dm)
        val sixCm  = 2.25 * convertPixelToCm(dm, 1)
        var result = 0.0
        // At 1080 px and 400 dpi, 2.25 cm is about 354 px, which is below 360, so the width is 5
        // cm, about 787 px. At 420 dpi, 2.25 cm is about 372 px, so the width is 360 * 2.25 = 810
        // px.
        if (sixCm < threePixelValue) {
            result = convertPixelToCm(dm, 5)
            AppLogger.d("6cm over.")
        } else {
            result = (threePixelValue * 2.25)
        }
        AppLogger.d("result : $result")
        AppLogger.d("getBarCodeWidthSize - end")
        return result
    }

}
