package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = "new_products")
data class HomeNewProductEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "thumbnail_url") val thumbnailUrl: String? = null,
    @ColumnInfo(name = "name") val name: String? = null,
    @ColumnInfo(name = "tax_included_price") val taxIncludedPrice: Int? = null,
    @ColumnInfo(name = "release_date") val releaseDate: String? = null,
    @ColumnInfo(name = "web_url") val webUrl: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: OffsetDateTime = OffsetDateTime.now(),
    @ColumnInfo(name = "updated_at") val updatedAt: OffsetDateTime = OffsetDateTime.now(),
)
