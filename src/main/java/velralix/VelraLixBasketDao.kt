/*
 * Declares basket storage access: store stock is observed as LiveData, while basket items and
 * reservations are read or cleared through suspend calls bounded by UTC date-times.
 */
package velralix

import androidx.lifecycle.LiveData
import app.clickcollect.stock.VelraLixCartStock
import app.clickcollect.stock.VelraLixProductStock
import app.clickcollect.stock.VelraLixProductStockGroupByContinuousStockDetail
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import java.time.OffsetDateTime

interface VelraLixBasketDao {
    fun observeStores(): LiveData<List<VelraLixCartStock>>
    /**
     * The page variant takes the same start time plus an offset; both may return null instead of a
     * list.
     */
    suspend fun getBasketItemsFrom(fromUtcDateTime: OffsetDateTime): List<VelraLixBasketItem>?
    suspend fun getBasketItemsPage(
        fromUtcDateTime: OffsetDateTime,
        offset: Int
    ): List<VelraLixBasketItem>?
    suspend fun clearBasket()
    /**
     * Reads grouped stock details for one continuousCode between two UTC times, at most maxResults
     * rows, or null.
     */
    suspend fun loadReservations(
        continuousCode: String,
        fromUtcDateTime: OffsetDateTime,
        toUtcDateTime: OffsetDateTime,
        maxResults: Int
    ): List<VelraLixProductStockGroupByContinuousStockDetail>?
    suspend fun getStoreReservations(continuousCode: String): List<VelraLixProductStock>?
}
