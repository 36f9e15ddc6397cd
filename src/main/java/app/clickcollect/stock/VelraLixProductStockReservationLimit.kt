package app.clickcollect.stock

// 商品個別の在庫（個数制限）
data class VelraLixProductStockReservationLimit(
    @JvmField val productMaxCount: Int,
    @JvmField val reservedCount: Int,
)
