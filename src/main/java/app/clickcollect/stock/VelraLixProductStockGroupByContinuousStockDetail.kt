/*
 * Holds one product's stock detail over the hour span startHour to endHour on a single receive
 * date, with non-null update date and detail.
 */
package app.clickcollect.stock

import java.time.OffsetDateTime

/**
 * 在庫の状態が連続する時間帯ごとのグループ化
 */
data class VelraLixProductStockGroupByContinuousStockDetail(
    val productCode: String,
    val updateDate: OffsetDateTime,
    val receiveDate: OffsetDateTime,
    val startHour: Int,
    val endHour: Int,
    val stockDetail: VelraLixProductStock.StockDetail,
) {
    /**
     * Builds the span from its starting stock entry, turning a null updateDate into
     * OffsetDateTime.MAX and a null stockDetail into Undefined.
     */
    constructor(
        start: VelraLixProductStock,
        endHour: Int,
    ) : this(
        productCode = start.productCode,
        updateDate = start.updateDate ?: OffsetDateTime.MAX,
        receiveDate = start.receiveDate,
        startHour = start.hour,
        endHour = endHour,
        stockDetail = start.stockDetail ?: VelraLixProductStock.StockDetail.Undefined
    )
}
