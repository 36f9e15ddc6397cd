package app.mystore.repository

import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList

/**
 * Store-list access by customer ID; every list result is nullable.
 */
interface MyStoreRepository {
    fun isAvailable(): Boolean

    suspend fun loadMyStoreList(customerId: String): MyStoreList?

    suspend fun fetchMyStoreList(customerId: String): MyStoreList?

    suspend fun fetchMyStoreDetails(customerId: String): MyStoreList?

    suspend fun postMyStoreList(myStoreList: MyStoreList?, customerId: String)

    /**
     * Records whether the shop still has to be registered as my store: not when the list already
     * holds it as available, otherwise as the server reports.
     */
    suspend fun saveMyStore(list: MyStoreList?, shopCode: String)

    /** Whether the shop saved by saveMyStore is to be registered as my store. */
    fun isLoggedIn(): Boolean
}
