/*
 * Forwards a chosen store to the fragment's onStoreSelected, the same method
 * VelraLixTopResultHandler calls for store-picker results.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo

internal class StoreSelectedLambda(private val fragment: VelraLixTopFragment) : (StoreInfo) -> Unit {
    override fun invoke(it: StoreInfo) {
        fragment.onStoreSelected(it)
    }
}
