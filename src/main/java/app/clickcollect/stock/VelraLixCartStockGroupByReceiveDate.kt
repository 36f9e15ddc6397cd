/*
 * Pairs a receive date with whether it is receivable, exposing both fields as plain Java fields.
 */
package app.clickcollect.stock

import java.time.OffsetDateTime

// カートページ用の受け取り日ごとのグループ化した在庫
data class VelraLixCartStockGroupByReceiveDate(
    @JvmField val receiveDate: OffsetDateTime,
    @JvmField val isReceivable: Boolean,
) {
    companion object
}
