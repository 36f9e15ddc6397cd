package jp.co.lorrovia.domain.scenes.mystore.model

import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import eldario.EldaRioTokenSource
import mystore.MyStoreRepository as MyStoreRemoteDataSource
import mystore.StoreFlag

class MyStoreRepository @Inject constructor(
    private val local: StoreFlag,
    private val remote: MyStoreRemoteDataSource,
    private val eldaRioTokenModel: EldaRioTokenSource
) : app.mystore.repository.MyStoreRepository {
    /**
     * Reads the same flag that saveMyStore writes.
     */
    override fun isLoggedIn(): Boolean = local.enabled

    /**
     * Whether registering the shop as my store is offered: the same flag saveMyStore writes.
     */
    override fun isAvailable(): Boolean = local.enabled

    suspend fun fetchMyStore(shopCode: String): MyStoreList? =
        eldaRioTokenModel.withAccessToken { accessToken ->
            remote.fetchMyStoreList(shopCode, accessToken)
        }

    override suspend fun loadMyStoreList(customerId: String): MyStoreList? = fetchMyStore(customerId)

    suspend fun fetchMyStoreDetail(shopCode: String): MyStoreList? =
        eldaRioTokenModel.withAccessToken { accessToken ->
            remote.refreshMyStoreList(shopCode, accessToken)
        }

    override suspend fun fetchMyStoreDetails(customerId: String): MyStoreList? = fetchMyStoreDetail(customerId)

    override suspend fun fetchMyStoreList(shopCode: String): MyStoreList? =
        eldaRioTokenModel.withAccessToken { accessToken ->
            remote.fetchMyStoreListCached(shopCode, accessToken)
        }

    /**
     * The my store API posts no whole list: each store of the list that the member's list (the
     * inquiry) does not hold yet is registered on its own. A null list registers nothing.
     */
    override suspend fun postMyStoreList(myStoreList: MyStoreList?, customerId: String) {
        val registered = fetchMyStore(customerId)?.myStores.orEmpty().map { it.shopCode }
        myStoreList?.myStores.orEmpty().filter { it.shopCode !in registered }.forEach { fetchMyStoreList(it.shopCode) }
    }

    override suspend fun saveMyStore(list: MyStoreList?, shopCode: String) {
        // A list that already holds this shop as AVAILABLE clears the flag with no server call; a
        // null list, a missing shop or any other status falls through to the server query.
        when {
            // NOTE: マイストアデータに対象店舗があり、かつ利用可能な場合はフラグを false にする
            list?.myStores?.any { it.shopCode == shopCode && it.storeStatus == MyStore.StoreStatus.AVAILABLE } == true -> local.enabled = false
            // NOTE: それ以外はサーバーに登録状況を問い合わせ、失敗時は false とする
            else -> local.enabled = runCatching {
                // Any failure here, including getting the token, is caught and stored as false, as
                // is a null result.
                eldaRioTokenModel.withAccessToken { accessToken ->
                    remote.isMyStoreRegistered(shopCode, accessToken)
                }
            }.getOrNull() ?: false
        }
    }
}
