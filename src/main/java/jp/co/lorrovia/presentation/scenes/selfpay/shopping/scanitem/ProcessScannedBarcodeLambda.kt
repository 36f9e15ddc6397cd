/*
 * Handles one decoded barcode for the self-pay scan screen. It normalizes the code and drops
 * repeat reads, then either reports a logged-out session or looks the item up through the basket
 * repository and reloads the basket. The view model's scannedBarcode carries state between calls,
 * so the two parts of a book barcode scanned one after the other are joined. Results reach the UI
 * only through the view model's Event2 values and its loading flag.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import com.google.zxing.ResultMetadataType
import jp.co.lorrovia.android.R
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal suspend fun ProcessScannedBarcodeLambda(
    barcode: String,
    hints: Map<ResultMetadataType, Any>?,
    viewModel: SelfPayScanItemBarcodeViewModel
) {
    try {
        // Barcodes starting with "491" get their UPC/EAN extension appended when one was read
        val finalBarcode = when {
            barcode.startsWith("491") && hints?.containsKey(ResultMetadataType.UPC_EAN_EXTENSION) == true -> {
                barcode + hints[ResultMetadataType.UPC_EAN_EXTENSION]
            }
            else -> barcode
        }

        val repo = viewModel.basketRepository
        when {
            // A code equal to the held one, or contained in it, is dropped, so repeated reads of
            // the same label do nothing.
            finalBarcode == viewModel.scannedBarcode -> return
            viewModel.scannedBarcode?.contains(finalBarcode) == true -> return

            // When logged out there is no lookup: scanItemLaunchBlock is relaunched and the
            // timeout message is shown.
            !repo.isLoggedIn() -> {
                viewModel.launch {
                    viewModel.scanItemLaunchBlock()
                }
                viewModel.countEvents.value = Event2(R.string.selfpay_dialog_message_item_scan_timeout)
            }
            else -> {
                viewModel.successEvents.value = Event2(true)
                viewModel.completeEvents.value = Event2(Unit)

                // Book barcodes consist of two parts: a "978" code and a second code, scanned in either order
                when {
                    // A "978" part completes a pair only when the held code passes
                    // hasBarcodePrefix. Otherwise it is held, and the user is asked for the second
                    // code.
                    finalBarcode.startsWith("978") -> {
                        if (viewModel.hasBarcodePrefix(viewModel.scannedBarcode)) {
                            // The "978" part always goes first, whichever part was scanned first.
                            val combinedBarcode = finalBarcode + viewModel.scannedBarcode
                            viewModel.loading.value = true
                            val scannedItem = repo.findBasketItem(combinedBarcode)
                            viewModel.scannedItem = scannedItem
                            viewModel.scannedBarcode = combinedBarcode
                        } else {
                            viewModel.scannedBarcode = finalBarcode
                            viewModel.amountEvents.value = Event2(R.string.selfpay_dialog_message_books_barccode1)
                            viewModel.successEvents.value = Event2(false)
                            return
                        }
                    }
                    // A code without the prefix is looked up alone as an ordinary item.
                    !viewModel.hasBarcodePrefix(finalBarcode) -> {
                        viewModel.scannedBarcode = finalBarcode
                        viewModel.loading.value = true
                        val scannedItem = repo.findBasketItem(finalBarcode)
                        viewModel.scannedItem = scannedItem
                    }
                    viewModel.scannedBarcode?.startsWith("978") == true -> {
                        val combinedBarcode = viewModel.scannedBarcode + finalBarcode
                        viewModel.loading.value = true
                        val scannedItem = repo.findBasketItem(combinedBarcode)
                        viewModel.scannedItem = scannedItem
                        viewModel.scannedBarcode = combinedBarcode
                    }
                    else -> {
                        viewModel.scannedBarcode = finalBarcode
                        viewModel.amountEvents.value = Event2(R.string.selfpay_dialog_message_books_barccode2)
                        viewModel.successEvents.value = Event2(false)
                        return
                    }
                }

                viewModel.loadBasketItems()
                // Clearing the held code means the next scan starts a new pair.
                viewModel.scannedBarcode = null

                // The success state stays for 1 second when the item's count is 1, otherwise for 3
                // seconds.
                if (viewModel.scannedItem?.count == 1) {
                    delay(TimeUnit.SECONDS.toMillis(1))
                } else {
                    delay(TimeUnit.SECONDS.toMillis(3))
                }
                viewModel.successEvents.value = Event2(false)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.scannedBarcode = null
        viewModel.errors.value = Event2(e)
        viewModel.successEvents.value = Event2(false)
    } finally {
        // Runs on every exit, including the early returns and the duplicate skip.
        viewModel.loading.value = false
    }
}
