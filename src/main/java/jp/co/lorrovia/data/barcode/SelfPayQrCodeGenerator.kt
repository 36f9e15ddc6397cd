/*
 * Builds the payload for a self-pay QR code and renders it as a bitmap. `formatValue` copies
 * fields from a PaymentResult into a SelfPayTradeItem and serialises that item to JSON. It then
 * encrypts the JSON with AesCrypto and places the result after a random leading digit.
 * `encodeBitmap` hands the finished string to QrBitmapFactory, which always renders it as a QR
 * code.
 */
package jp.co.lorrovia.data.barcode

import android.graphics.Bitmap
import javax.inject.Inject
import app.model.PaymentResult
import app.payment2.SelfPayTradeItem
import app.util.StringUtils
import barcode4.BarcodeRenderer
import com.google.gson.GsonBuilder
import java.util.Random
import jp.co.lorrovia.utils.AesCrypto

class SelfPayQrCodeGenerator @Inject constructor() : BarcodeRenderer {
    override fun formatValue(qrCodeDataSelfPay: PaymentResult): String {
        // Field mapping: status goes to tradeId, transactionId goes to shopCode and receiptCode
        // goes to tradeDate.
        val selfPay = SelfPayTradeItem(
            tradeId = qrCodeDataSelfPay.status,
            shopCode = qrCodeDataSelfPay.transactionId,
            tradeDate = qrCodeDataSelfPay.receiptCode
        )
        // nextInt(8) returns 0 to 7, so adding 1 gives one digit from 1 to 8.
        val sb = StringUtils.newBuilder((Random().nextInt(8) + 1).toString())
        val gsonBuilder = GsonBuilder()
        // With this setting Gson writes only fields marked @Expose; any other field of
        // SelfPayTradeItem is left out of the JSON.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation()
        val json = gsonBuilder.create().toJson(selfPay)
        sb.append(AesCrypto.encryptAes(json, AesCrypto.firstKey))
        return sb.toString()
    }

    override fun encodeBitmap(width: Int, height: Int, qrCode: String): Bitmap {
        // The format is always QR_CODE; width and height are passed through unchanged.
        return QrBitmapFactory.encode(width, height, qrCode)
    }

    /**
     * 取引データから一辺 size px の正方形の QR コード画像を作る。
     */
    fun createQrCode(data: PaymentResult, size: Int): Bitmap = encodeBitmap(size, size, formatValue(data))
}
