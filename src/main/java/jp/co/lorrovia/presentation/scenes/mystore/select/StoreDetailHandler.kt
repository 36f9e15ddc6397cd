/*
 * Handles a detail tap by logging the detail event first. It then launches the store-detail page
 * request with the store's shopCode, but only when the fragment's productGroupItem and its
 * description are both non-null; otherwise the tap is logged and nothing opens.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreDetailPageRequest

class StoreDetailHandler(private val fragment: MyStoreSelectFragment):(MyStore)->Unit {
    override fun invoke(myStore: MyStore) {
        fragment.logFirebaseEventWithBuilder("select_content", DetailButtonEventLogger(myStore))
        val operationName = myStore.storeName
        fragment.productGroupItem?.description?.let {
            val request = ZenrinSearchStoreDetailPageRequest(myStore.shopCode, it)
            fragment.storeSearchLauncher.launch(request)
        }
    }
}
