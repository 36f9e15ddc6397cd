/*
 * Confirms payment through the basket repository and posts the outcome as an Event: true on
 * success, or the caught throwable on failure.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import jp.co.lorrovia.utils.Event

internal suspend fun SelfPayScanItemBarcodeViewModel.scanItemLaunchBlock(): Unit {
    try {
        basketRepository.confirmPayment()
        successEvents.value = Event(true)
    } catch (e: Throwable) {
        errors.value = Event(e)
    }
}
