package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import app.clickcollect.stock.VelraLixProductStock

/**
 * Stock status of a reservable product, with the text shown beside the stock icon.
 */
enum class ReserveStockStatus(val label: String) {
    MANY("在庫あり"),
    FEW("残りわずか"),
    OUT_STOCK(""),
    EMPTY_TEXT("");

    companion object {
        /** None is out of stock; Undefined or a missing detail has no text. */
        fun from(stockDetail: VelraLixProductStock.StockDetail?): ReserveStockStatus = when (stockDetail) {
            VelraLixProductStock.StockDetail.Many -> MANY
            VelraLixProductStock.StockDetail.Few -> FEW
            VelraLixProductStock.StockDetail.None -> OUT_STOCK
            VelraLixProductStock.StockDetail.Undefined, null -> EMPTY_TEXT
        }
    }
}
