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
}
