/*
 * Cancels the current order through the view model's underlying model.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

internal suspend fun observeStatus(model: SelfPayScanStoreViewModel) {
    model.model.cancelOrder()
}
