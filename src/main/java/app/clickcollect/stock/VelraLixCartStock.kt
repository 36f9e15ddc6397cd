package app.clickcollect.stock

import java.time.OffsetDateTime

// カートページ用の受け取り日ごとの在庫
data class VelraLixCartStock(
    val receiveDate: OffsetDateTime,
    val hour: Int,
    val isReceivable: Boolean,
)
