package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    tableName = "pickup_banners"
)
/**
 * An id of 0 lets autoGenerate assign the key on insert. Both timestamps default to the moment the
 * object is built, not the moment the row is written. The application property is stored in the
 * column apli.
 */
data class PickupBannerEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "no")
    val no: String? = null,
    @ColumnInfo(name = "title")
    val title: String? = null,
    @ColumnInfo(name = "image")
    val image: String? = null,
    @ColumnInfo(name = "url")
    val url: String? = null,
    @ColumnInfo(name = "start")
    val start: String? = null,
    @ColumnInfo(name = "end")
    val end: String? = null,
    @ColumnInfo(name = "apli")
    val application: String? = null,
    @ColumnInfo(name = "platform")
    val platform: String? = null,
    @ColumnInfo(name = "app_version")
    val appVersion: String? = null,
    @ColumnInfo(name = "carrier_number")
    val carrierNumber: String? = null,
    @ColumnInfo(name = "created_at")
    val createdAt: OffsetDateTime = OffsetDateTime.now(),
    @ColumnInfo(name = "updated_at")
    val updatedAt: OffsetDateTime = OffsetDateTime.now(),
)
