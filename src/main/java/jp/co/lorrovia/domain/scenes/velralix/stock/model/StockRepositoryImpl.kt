/*
 * Serves basket and store-stock data, mostly from a local data source. getStoreReservations
 * fetches one store's stock list remotely for the shop code of the stored cart summary, saves it
 * locally and returns it. loadReservations reads stored stock for a store and filters it to a date
 * window and a minimum hour. It then merges neighbouring entries with equal stock detail into hour
 * ranges, separately for each receive date. The remaining methods hand their calls straight to the
 * local source.
 */
package jp.co.lorrovia.domain.scenes.velralix.stock.model

import androidx.lifecycle.LiveData
import app.auth.MemberCardView
import app.valvivik.VelraLixApi
import app.valvivik.VelraLixCartDataSource
import app.clickcollect.stock.VelraLixCartStock
import app.clickcollect.stock.VelraLixProductStock
import app.clickcollect.stock.VelraLixProductStockGroupByContinuousStockDetail
import app.error.ErrorBodyException
import auth.token.TokenProvider
import velralix.VelraLixBasketDao
import clickcollect.PointResultBase
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import java.time.OffsetDateTime

class StockRepositoryImpl @javax.inject.Inject constructor(
    private val remote: VelraLixApi,
    private val local: VelraLixCartDataSource,
    private val userDataModel: MemberCardView,
    private val tokenModel: TokenProvider
) : VelraLixBasketDao {
    override suspend fun clearBasket() {
        local.clearCart()
    }

    override suspend fun loadReservations(
        storeCode: String,
        receiveStart: OffsetDateTime,
        receiveEnd: OffsetDateTime,
        hour: Int
    ): List<VelraLixProductStockGroupByContinuousStockDetail> {
        // Keeps only entries that have an update date and a defined stock detail. Each must also
        // have an hour at or above the given one and a receive date inside the inclusive range;
        // time of day is ignored when comparing against receiveStart and receiveEnd.
        val stocks = local.getStoreItems(storeCode)
            .filter { it.updateDate != null && it.stockDetail != null }
            .filter { it.stockDetail != VelraLixProductStock.StockDetail.Undefined }
            .filter { it.hour >= hour && it.receiveDate.toLocalDate() >= receiveStart.toLocalDate() && it.receiveDate.toLocalDate() <= receiveEnd.toLocalDate() }

        // Grouping by date keeps a run from spanning two days. Within a day the order from
        // getStoreItems is kept, so only adjacent equal details merge.
        return stocks.groupBy { it.receiveDate.toLocalDate() }
            .mapValues { (_, stockList) ->
                val endDate = OffsetDateTime.MAX
                // Sentinel without stock detail so that the last run of equal details is always closed
                val filler = VelraLixProductStock("", 0, 0, endDate, endDate, 0, null)

                val list = stockList + filler
                val groups = ArrayList<VelraLixProductStockGroupByContinuousStockDetail>()
                // Each group starts at the first stock of a run and ends with the hour of the run's last stock
                var start = 0
                for (i in 1 until list.size) {
                    // Example: details A, A, B at hours 10, 11, 12, followed by the null-detail
                    // sentinel. At i=2 the detail changes, adding (first A, 11). At i=3 it changes
                    // again, adding (B, 12).
                    if (list[start].stockDetail != list[i].stockDetail) {
                        groups.add(
                            VelraLixProductStockGroupByContinuousStockDetail(
                                list[start],
                                list[i - 1].hour
                            )
                        )
                        start = i
                    }
                }
                groups
            }
            .values
            .flatten()
    }

    /**
     * Returns the local source's LiveData as is, without a suspend call.
     */
    override fun observeStores(): LiveData<List<VelraLixCartStock>> = local.cartCountLiveData

    override suspend fun getBasketItemsFrom(time: OffsetDateTime): List<VelraLixBasketItem> {
        return local.getCartItemsSince(
            time
        )
    }

    override suspend fun getStoreReservations(storeCode: String): List<VelraLixProductStock> {
        // A missing cart summary fails with IllegalStateException before any token or network
        // call.
        val shopCode = local.getCartSummaryData()?.shopCode ?: throw IllegalStateException()

        // Retries once with a refreshed token when the server reports an error result
        val stores = try {
            val token = tokenModel.fetchAccessToken(forceRefresh = false)
            val level = userDataModel.level
            remote.fetchStoreList(level, shopCode, storeCode, token)
        } catch (api: ErrorBodyException) {
            // Other error bodies are rethrown. A failure on the retry propagates unchanged.
            if (api.errorBody is PointResultBase.ErrorResult) {
                val token = tokenModel.fetchAccessToken(forceRefresh = true)
                val level = userDataModel.level
                remote.fetchStoreList(level, shopCode, storeCode, token)
            } else {
                throw api
            }
        }

        // Only a successful fetch is saved, so a thrown error leaves local data untouched.
        local.saveCartItems(stores)
        return stores
    }

    /**
     * Paging by time and page number is left entirely to the local source.
     */
    override suspend fun getBasketItemsPage(
        time: OffsetDateTime,
        page: Int
    ): List<VelraLixBasketItem> = local.getCartItemsPage(time, page)


}
