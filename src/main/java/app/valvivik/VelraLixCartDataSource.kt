/*
 * Declares the cart store for click-and-collect. It pairs LiveData holders for the UI with
 * synchronous state accessors and suspend persistence calls. The cart state, summary and input
 * data are set and read synchronously, and their getters are nullable so an unset value can be
 * seen. Basket items are read, saved, deleted and have their quantity changed by a productId
 * string. They can also be paged by time or read since a time. Store stock lists are kept apart
 * from basket items, keyed by storeId or productId. MediatorLiveData lets the status holder merge
 * other LiveData sources.
 */
package app.valvivik

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.clickcollect.stock.VelraLixCartStock
import app.clickcollect.stock.VelraLixProductStock
import app.clickcollect.stock.VelraLixProductStockReservationLimit
import app.eventorder.EventOrderIntroduction
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartSelectedGroupInfo

interface VelraLixCartDataSource {
    /**
     * It holds a list of VelraLixCartStock, not a number, so a count must come from the list size.
     */
    val cartCountLiveData: MutableLiveData<List<VelraLixCartStock>>
    fun clearCartLiveData()
    fun resetCart()
    fun setCartState(state: EventOrderIntroduction)
    /**
     * Nullable, so callers must handle a state that has not been set.
     */
    fun getCartState(): EventOrderIntroduction?
    fun getCartSummary(): VelraLixCartSelectedGroupInfo?
    fun setCartSummary(cartSummary: VelraLixCartSelectedGroupInfo)
    fun getCartSummaryData(): VelraLixCartInputData?
    fun setCartInfo(cartSummary: VelraLixCartInputData)

    fun refreshCart()

    /**
     * カート商品一覧をすべて取得する
     */
    suspend fun getCartItems(): List<VelraLixBasketItem>

    /**
     * The cart input state (shop, pickup date and hour, orderer, payment type).
     */
    val cartItemsLiveData: MutableLiveData<VelraLixCartInputData>
    /**
     * As a MediatorLiveData, it can observe other sources added with addSource and republish
     * basket item lists.
     */
    val cartStatusLiveData: MediatorLiveData<List<VelraLixBasketItem>>
    suspend fun getCartItemById(productId: String): VelraLixBasketItem?
    suspend fun saveCartItem(basketItems: VelraLixBasketItem)
    suspend fun deleteCartItem(productId: String)
    suspend fun updateCartItemQuantity(productId: String, quantity: Int)
    suspend fun clearCart()
    suspend fun getCartItemCount(): Int
    /**
     * Returns basket items page by page, starting from dateTime and capped by limit.
     */
    suspend fun getCartItemsPage(dateTime: OffsetDateTime, limit: Int): List<VelraLixBasketItem>
    suspend fun getCartItemsSince(time: OffsetDateTime): List<VelraLixBasketItem>
    /**
     * Reads VelraLixProductStock values, the type that saveCartItems writes, not basket items.
     */
    suspend fun getStoreItems(storeId: String): List<VelraLixProductStock>
    /**
     * Nullable, so a productId with no stored limit can return null.
     */
    suspend fun getStoreInfo(productId: String): VelraLixProductStockReservationLimit?
    suspend fun saveCartItems(velraLixProductStock: List<VelraLixProductStock>)
    suspend fun deleteAllCartItems()
}
