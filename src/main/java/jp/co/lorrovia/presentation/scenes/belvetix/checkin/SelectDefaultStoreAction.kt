/*
 * Checks in at the selected store, or the first listed one when none is selected. It passes a null
 * keyword, so QR campaigns hit the camera gate.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

internal class SelectDefaultStoreAction(private val fragment: BelveTixCheckInStoreFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val store = fragment.viewModel.selectedStore.value ?: fragment.viewModel.storeList?.firstOrNull()
        fragment.viewModel.checkIn(store, fragment, null)
    }
}
