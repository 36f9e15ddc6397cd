/*
 * Converts a my-store inquiry response into the domain MyStoreList. Shops that lack required
 * fields are dropped, and empty defaults are used when the response entity is missing.
 */
package mystore.mapper

import app.product.ProductCategory
import app.store.MyStoreInquiryResponse
import app.store.MyStoreInquiryResponse.ShopStatus
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList

/** マイストア店舗リスト関係を扱うマッパー */
internal object MyStoreListMapper {

    fun toMyStoreList(
            response: MyStoreInquiryResponse
    ): MyStoreList {
        // 店舗リストをドメインオブジェクトのリストに変換する(有効なData変換結果のみのリストが生成される)
        var storeList = response.entity
                ?.shops
                ?.mapNotNull { shop ->
                    val storeCode = shop.shopCode
                    // A shop needs both a non-blank code and a status; otherwise it is dropped
                    // from the list instead of failing the whole mapping.
                    val storeStatus = shop.shopStatus
                    if (storeCode.isNullOrBlank() || storeStatus == null) {
                        return@mapNotNull null
                    }
                    val storeName = shop.shopName
                    // Names that are blank, such as spaces only, are also dropped.
                    if (storeName.isNullOrBlank()) {
                        return@mapNotNull null
                    }
                    MyStore(
                            shopCode = storeCode,
                            storeStatus = when (storeStatus) {
                                // Statuses other than Available and Closed map to UNSUPPORTED
                                // instead of being dropped.
                                ShopStatus.Available -> MyStore.StoreStatus.AVAILABLE
                                ShopStatus.Closed -> MyStore.StoreStatus.CLOSED
                                else -> MyStore.StoreStatus.UNSUPPORTED
                            },
                            storeName = storeName,
                            productCategories = mutableListOf<ProductCategory>().apply {
                                // The flags are nullable, so only an explicit true adds a
                                // category; for example, alcohol true and FF null give [ALCOHOL].
                                if (shop.availableAlcohol == true) {
                                    add(ProductCategory.ALCOHOL)
                                }
                                if (shop.availableFF == true) {
                                    add(ProductCategory.FF)
                                }
                            }
                    )
                }
                ?: emptyList()
        // With no entity, the result is a count of 0, not registrable, and an empty store list.
        return MyStoreList(
                maxRegistrableCount = response.entity?.maxRegistrableCount ?: 0,
                isRegistrable = response.entity?.isRegistrable ?: false,
                myStores = storeList
        )
    }
}
