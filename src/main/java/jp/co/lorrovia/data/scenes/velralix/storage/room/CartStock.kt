package jp.co.lorrovia.data.scenes.velralix.storage.room

import androidx.room.ColumnInfo

/**
 * Click & Collect カート在庫情報
 */
data class CartStock(
    /** 受取日 */
    @ColumnInfo(name = "receive_date")
    val receiveDate: String,
    /** 時間 */
    @ColumnInfo(name = "hour")
    val hour: Int,
    /** 受取可 */
    @ColumnInfo(name = "is_receivable")
    val isReceivable: Boolean
)
