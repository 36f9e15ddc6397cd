/*
 * Declares another entity on product_stocks that carries only the product_max_count and
 * reserved_count columns.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "product_stocks"
)
public data class ProductStockReservationLimitEntity(
    @ColumnInfo(name = "product_max_count")
    val productMaxCount: Int,

    @ColumnInfo(name = "reserved_count")
    val reservedCount: Int,
)
