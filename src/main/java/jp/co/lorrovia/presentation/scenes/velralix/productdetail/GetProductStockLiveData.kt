package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.clickcollect.stock.VelraLixProductStock

/**
 * Turns the product stock into the stock status shown on the detail screen. A null stock gives a
 * null status.
 */
class GetProductStockLiveData(source: LiveData<VelraLixProductStock>) :
    MediatorLiveData<GetProductStockLiveData.StockStatus?>() {

    sealed class StockStatus {
        /** A known stock; display is the text for the status (empty when out of stock). */
        data class Stock(
            val reserveStockStatus: ReserveStockStatus,
            val display: String,
        ) : StockStatus()

        /** The stock carries no stock detail at all. */
        object Unknown : StockStatus()
    }

    init {
        addSource(source) { stock ->
            value = stock?.let { toStatus(it) }
        }
    }

    private fun toStatus(stock: VelraLixProductStock): StockStatus {
        val detail = stock.stockStatus ?: stock.stockDetail ?: return StockStatus.Unknown
        val status = ReserveStockStatus.from(detail)
        return StockStatus.Stock(status, status.label)
    }
}
