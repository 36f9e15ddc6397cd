/*
 * Shows the QR code for leaving the store after self-pay by turning the payment result into an
 * encoded value, reusing a cached bitmap for that value or rendering a new one, and publishing it
 * to the view model. The loading flag is raised before the work and always lowered in finally, and
 * any exception is delivered as a one-shot error event.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave

import app.model.PaymentResult
import barcode4.BarcodeRenderer
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * セルフペイ退店QRコード画面用コルーチン
 *
 * キャッシュがあれば取得、なければバーコード生成しLiveDataを更新します。
 */
suspend fun selfPayLeaveQrCodeCoroutine(
    size: Int,
    qrCodeGenerator: BarcodeRenderer,
    item: PaymentResult,
    viewModel: SelfPayLeaveQrCodeViewModel
) {
    viewModel.isLoading.value = true

    try {
        // The lookup and encoding run on the Default dispatcher, so the bitmap is published with
        // postValue rather than by setting value directly.
        withContext(Dispatchers.Default) {
            val value = qrCodeGenerator.formatValue(item)
            // The key is built only from the formatted value and not from size, so one item always
            // maps to one cache entry whatever size is requested.
            val key = "SMART_PAY_$value"

            val cache = viewModel.barcodeCache.getBitmap(key)
            if (cache != null) {
                viewModel.barcodeBitmap.postValue(cache)
            } else {
                val barcodeBitmap = qrCodeGenerator.encodeBitmap(
                    width = size,
                    height = size,
                    value = value
                )

                viewModel.barcodeBitmap.postValue(barcodeBitmap)
                // The new bitmap is stored after it is posted, so a later call for the same item
                // finds it and skips encoding.
                viewModel.barcodeCache.putBitmap(key, barcodeBitmap)
            }
        }
    } catch (e: Exception) {
        viewModel.errorEvent.value = Event(e)
    } finally {
        viewModel.isLoading.value = false
    }
}
