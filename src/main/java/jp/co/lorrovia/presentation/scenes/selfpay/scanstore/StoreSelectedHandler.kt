/*
 * Starts the check-in for the selected store through the fragment's check-in view model.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import app.model.SelfPayableStore

internal class StoreSelectedHandler(
    private val fragment: SelfPayScanStoreFragment
) : (SelfPayableStore) -> Unit {
    override fun invoke(store: SelfPayableStore) {
        store.toString()
        fragment.checkInStoreViewModel.checkInStore(store)
    }
}
