/*
 * Defines the Room table new_products, one row per new product. Every column except id and the two
 * timestamps is nullable. Price is a plain Int, and the release date is kept as raw text.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * An id of 0 lets Room assign the key on insert. createdAt and updatedAt default to the moment the
 * object is constructed, not when it is inserted, so a caller that needs real timestamps must pass
 * them.
 */
@Entity(tableName = "new_products")
data class HomeNewProductEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") @JvmField val id: Int = 0,
    @ColumnInfo(name = "thumbnail_url") @JvmField val thumbnailUrl: String? = null,
    @ColumnInfo(name = "name") @JvmField val name: String? = null,
    @ColumnInfo(name = "tax_included_price") @JvmField val taxIncludedPrice: Int? = null,
    @ColumnInfo(name = "release_date") @JvmField val releaseDate: String? = null,
    @ColumnInfo(name = "web_url") @JvmField val webUrl: String? = null,
    @ColumnInfo(name = "created_at") @JvmField val createdAt: OffsetDateTime = OffsetDateTime.now(),
    @ColumnInfo(name = "updated_at") @JvmField val updatedAt: OffsetDateTime = OffsetDateTime.now(),
)
