/*
 * Checks whether payment is available, resets the session only when it is, then publishes the
 * result.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import jp.co.lorrovia.utils.Event

internal suspend fun checkStatus(model: SelfPayScanStoreViewModel) {
    val got = model.model.isPaymentAvailable()
    if (got) {
        model.model.resetSession()
    }
    model.permissionEvent.value = Event(got)
}
