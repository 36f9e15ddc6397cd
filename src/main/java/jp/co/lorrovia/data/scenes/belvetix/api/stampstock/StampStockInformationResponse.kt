/*
 * Holds the stamp-stock answer parsed by Gson: the held stamp total plus character and store
 * history lists. It serves them through the Store interface. isMatch compares the held total with
 * a rally's requirement, and contains answers whether a shop appears in the store history. The
 * history lists are exposed as domain interface lists through lazy properties.
 */
package jp.co.lorrovia.data.scenes.belvetix.api.stampstock

import app.location.ShopInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.belvetix.api.BelveTixResponse
import app.analytics.BelveTix
import app.analytics.Nameable
import app.analytics.Store
import app.analytics.StoreIdentifiable

class StampStockInformationResponse : BelveTixResponse(), Store {

    /**
     * スタンプ数(保持しているスタンプの合計)
     */
    @Expose
    @SerializedName("STAMP_AMOUNT")
    private var stampAmount: Int? = null

    /**
     * キャラクター履歴
     */
    @Expose
    @SerializedName("CHARACTER_HISTORY")
    var _characterHistory: List<CharacterHistory>? = null

    /**
     * キャラクター履歴をドメインのエンティティのリストとして返す。履歴がない場合は null。
     */
    val characters: List<Nameable>? by lazy {
        // Computed once on first read, so assigning _characterHistory afterwards does not change
        // this list. The cast cannot fail because CharacterHistory implements Nameable.
        _characterHistory?.map { it as Nameable }
    }

    /**
     * 店舗履歴
     */
    @Expose
    @SerializedName("STORE_HISTORY")
    var _storeHistory: List<StoreHistory>? = null
    val stores: List<StoreIdentifiable>? by lazy {
        // Like characters, this is fixed at first access; StoreHistory implements
        // StoreIdentifiable, so each cast succeeds.
        _storeHistory?.map { it as StoreIdentifiable }
    }

    /**
     * 指定のスタンプラリーで必要なスタンプ数以上のスタンプを保持しているか。
     *
     * @return true: 必要数が0でなく、保持数が必要数以上、false: それ以外
     */
    override fun isMatch(belveTix: BelveTix): Boolean {
        val stampCount = belveTix.getTotalCount()
        // Example: total count 5 and order 2 require 10 stamps, so a held amount of 12 gives true
        // and 9 gives false. A null amount counts as 0. If either factor is 0, the result is false
        // whatever is held.
        val outAfterStampCount = belveTix.getOrder() * stampCount
        return if (outAfterStampCount != 0) (stampAmount ?: 0) >= outAfterStampCount else false
    }

    /**
     * 指定された店舗が履歴にない。
     * 渡された現在いる店舗、履歴上の店舗が有効なデータでない場合は trueを返す。
     *
     * @return true: 渡された店舗が履歴上にない、false: それ以外
     */
    fun isStoreNotInHistory(store: ShopInfo?): Boolean =
        if (store == null || stores.isNullOrEmpty()) true else stores?.any { store.storeId == it.getStoreId() }?.not() ?: true

    /**
     * True only for a successful answer (RESULT 1), whatever the amount or history holds.
     */
    override fun isStampEnabled(): Boolean = isSuccess()

    override fun getStampCount(): Int? = stampAmount

    override fun getNames(): List<Nameable>? = characters

    /**
     * The inverse of isStoreNotInHistory, so a null shop or a null or empty history gives false.
     * Matching compares storeId values with ==.
     */
    override fun contains(shopInfo: ShopInfo?): Boolean = !isStoreNotInHistory(shopInfo)

    class CharacterHistory : Nameable {
        /**
         * キャラクター名
         */
        @Expose
        @SerializedName("CHARACTER_NAME")
        private var characterName: String? = null
        override fun getName(): String? = characterName
    }

    class StoreHistory : StoreIdentifiable {
        /**
         * ストアID
         */
        @Expose
        @SerializedName("STORE_ID")
        private var storeId: String? = null
        override fun getStoreId(): String? = storeId
    }

    /**
     * Compares only the three parsed fields. The nested history classes do not override equals, so
     * their entries compare by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StampStockInformationResponse) return false

        if (stampAmount != other.stampAmount) return false
        if (_characterHistory != other._characterHistory) return false
        if (_storeHistory != other._storeHistory) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same three fields that equals compares, which keeps equal objects' hashes
        // equal.
        var result = stampAmount?.hashCode() ?: 0
        result = 31 * result + (_characterHistory?.hashCode() ?: 0)
        result = 31 * result + (_storeHistory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StampStockInformationResponse(stampAmount=$stampAmount, _characterHistory=${_characterHistory}, _storeHistory=${_storeHistory})"
    }
}
