/*
 * Describes one product_stocks row: a product code, receive date and hour, which may occur only
 * once together, with maximum and reserved counts that default to 0 in the schema.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * Inserting a second row with the same product_cd, receive_date and hour violates this unique
 * index.
 */
@Entity(
    tableName = "product_stocks",
    indices = [
        Index(value = ["product_cd", "receive_date", "hour"], unique = true)
    ]
)
/**
 * Because id auto-generates, inserting with id 0 lets Room assign the next key.
 */
public data class ProductStockEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Int,

    @ColumnInfo(name = "product_cd")
    @JvmField val productCode: String,

    @ColumnInfo(name = "product_max_count", defaultValue = "0")
    @JvmField val productMaxCount: Int,

    @ColumnInfo(name = "reserved_count", defaultValue = "0")
    @JvmField val reservedCount: Int,

    @ColumnInfo(name = "update_date")
    @JvmField val updateDate: String?,

    @ColumnInfo(name = "receive_date")
    @JvmField val receiveDate: String,

    @ColumnInfo(name = "hour")
    @JvmField val hour: Int,

    @ColumnInfo(name = "stock_detail")
    @JvmField val stockDetail: String?,

    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,

    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime
) {
    public companion object
}
