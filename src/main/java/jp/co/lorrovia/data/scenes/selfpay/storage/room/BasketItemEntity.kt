/*
 * Defines the Room row for basket_items: a generated id, the encrypted JAN code, product details,
 * prices, scan date and count, plus creation and update times. Only count and updatedAt are var;
 * setCount and incrementCount change them on the object before writing the row back. All other
 * fields are fixed once the entity is built.
 */
package jp.co.lorrovia.data.scenes.selfpay.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import jp.co.lorrovia.data.storage.room.EncryptedInt
import jp.co.lorrovia.data.storage.room.EncryptedLong
import jp.co.lorrovia.data.storage.room.EncryptedString

@Entity(tableName = "basket_items")
data class BasketItemEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Long?,
    @ColumnInfo(name = "jan_code")
    @JvmField val janCode: EncryptedString,
    @ColumnInfo(name = "product_name")
    @JvmField val productName: EncryptedString?,
    @ColumnInfo(name = "price")
    @JvmField val price: EncryptedLong?,
    @ColumnInfo(name = "price_without_tax")
    @JvmField val priceWithoutTax: EncryptedLong?,
    @ColumnInfo(name = "scan_date")
    @JvmField val scanDate: EncryptedString?,
    @ColumnInfo(name = "count")
    @JvmField var count: EncryptedInt,
    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at")
    @JvmField var updatedAt: OffsetDateTime,
)
