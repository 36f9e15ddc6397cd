/*
 * Declares the suspend remote calls for click-and-collect. They cover store product detail and
 * stock, cart state, token and items, order submission, reservations, store search, pickup time,
 * order status and final order placement. Stores are addressed by string codes and orders by a
 * Long id paired with a code. Paging uses a limit with a string page number or an offset string.
 */
package app.valvivik

import app.clickcollect.stock.VelraLixProductStock
import clickcollect.VelraLixBarcode
import clickcollect.VelraLixProductGroups
import clickcollect.PaymentMethod
import clickcollect.PaymentResult2
import clickcollect.PointCardInfo
import clickcollect.PointDetail
import app.auth.MemberCardView
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import app.eventorder.EventOrderIntroduction

interface VelraLixApi {
    suspend fun fetchStoreDetail(storeCode: String, productCode: String): VelraLixProductGroups
    /**
     * pageProcessNumber is passed as a String, not an Int.
     */
    suspend fun fetchStoreStock(storeCode: String, limit: Int, pageProcessNumber: String): List<PointCardInfo>
    suspend fun fetchCartState(): EventOrderIntroduction
    suspend fun fetchCartToken(): String
    suspend fun fetchCartItems(pageProcessNumber: String): String
    suspend fun submitCartOrder(storeCode: String, productCode: String, fulfillmentType: String, fulfillmentDate: String)
    suspend fun fetchReservation(startDate: String, endDate: String, offset: String): PointDetail
    /**
     * Coordinates are passed as strings alongside the keyword and area.
     */
    suspend fun fetchStoreList(keyword: String, area: String, longitude: String, latitude: String): List<VelraLixProductStock>
    /**
     * A nullable return lets callers handle an order with no pickup time.
     */
    suspend fun fetchPickupTime(id: Long, code: String): OffsetDateTime?
    suspend fun fetchOrderStatus(id: Long, code: String): VelraLixBarcode
    /**
     * Judge these parameters by their types, not their names. customerName is the cart input data,
     * customerPhone the basket item list, and customerEmail the member card view.
     */
    suspend fun placeOrder(
        id: Long,
        fulfillmentType: PaymentMethod,
        customerName: VelraLixCartInputData,
        customerPhone: List<VelraLixBasketItem>,
        customerEmail: MemberCardView,
        storeCode: String,
    ): PaymentResult2
}
