package app.cart

import app.analytics.BaseLogger
import app.analytics.Beacon
import app.analytics.Logger
import app.analytics.BelveTix
import app.analytics.BelveTixStore
import app.config2.UserInfoParams
import app.location.ShopInfo
import app.error.AppException

/**
 * カートリポジトリのインターフェース。
 *
 * @property itemList アイテム一覧。
 */
interface CartRepository {
    val itemList: List<BelveTix>?
    val isEmpty: Boolean

    fun clearItems()

    fun refreshItems()
    fun sync()

    /**
     * Beaconを使用してショップ情報を取得します。
     *
     * @param beacon 取得対象を指定するためのBeaconオブジェクト。
     * @return ショップ情報のリスト。
     */
    suspend fun getShopInfo(beacon: Beacon): List<ShopInfo>

    suspend fun loadItems()

    /**
     * Returns an ArrayList rather than a List, so callers get a mutable type.
     */
    fun filterItems(items: List<ShopInfo>): ArrayList<ShopInfo>

    suspend fun addItem(logger: Logger?)

    suspend fun updateItem(baseLogger: BaseLogger, belveTixStore: BelveTixStore)

    suspend fun setLoading(loading: Boolean)

    suspend fun isLoggedIn(): Boolean

    /**
     * Callers must catch AppException as well as check the Boolean result.
     */
    @Throws(AppException::class)
    suspend fun saveItems(items: List<*>, isCheckedUpdate: Boolean): Boolean

    /**
     * 文字列を受け取り、キーに変換します。
     *
     * @param param キーに変換する文字列。
     * @return 変換されたキーの文字列。
     */
    fun getKey(param: String): String

    fun clearSelection()

    suspend fun searchItems(userInfoParams: UserInfoParams): List<ShopInfo>

    suspend fun setSelectAll(selectAll: Boolean)
}
