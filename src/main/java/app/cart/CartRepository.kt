package app.cart

import app.analytics.BaseLogger
import app.analytics.Beacon
import app.analytics.Logger
import app.analytics.BelveTix
import app.analytics.BelveTixStore
import app.config2.LocationInfo
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import app.location.ShopInfo
import app.error.NetworkUnavailableException

/**
 * カートリポジトリのインターフェース。
 *
 * @property itemList アイテム一覧。
 */
interface CartRepository {
    fun getItemList(): List<BelveTix>?

    /**
     * Drops the campaign list held in memory, so getItemList returns null until it is loaded
     * again.
     */
    fun clearItemList()
    fun isEmpty(): Boolean

    fun clearItems()

    fun refreshItems()
    fun sync()

    /**
     * Beaconを使用してショップ情報を取得します。
     *
     * @param beacon 取得対象を指定するためのBeaconオブジェクト。
     * @return ショップ情報のリスト。
     */
    suspend fun queryItems(beacon: Beacon): List<ShopInfo>

    suspend fun loadItems()

    /**
     * Returns an ArrayList rather than a List, so callers get a mutable type.
     */
    fun filterItems(campaigns: List<BelveTix>): ArrayList<CampaignItem.BelveTixItem>

    suspend fun addItem(item: BaseLogger?)

    suspend fun updateItem(belveTixStore: BelveTixStore, logger: Logger)

    suspend fun setLoading(forceRefresh: Boolean): Pair<List<BelveTix>, Boolean>

    suspend fun isLoggedIn(): Boolean

    /**
     * Throws NetworkUnavailableException when the member cannot fetch stamps.
     */
    @Throws(NetworkUnavailableException::class)
    suspend fun saveItems(list: List<BelveTix>, forceRefresh: Boolean): List<CampaignItem.BelveTixItem>

    /**
     * 文字列を受け取り、キーに変換します。
     *
     * @param param キーに変換する文字列。
     * @return 変換されたキーの文字列。
     */
    fun formatKey(campaignId: String): String

    fun clearSelection()

    suspend fun searchItems(location: LocationInfo): List<ShopInfo>

    suspend fun setSelectAll(forceUpdate: Boolean)
}
