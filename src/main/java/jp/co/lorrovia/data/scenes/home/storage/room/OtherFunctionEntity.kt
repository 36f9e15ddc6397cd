/*
 * Describes a row of the other_functions table: an auto-numbered id, nullable text columns for no,
 * title, image, url, start, end and the targeting values, and two timestamps.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * The index on no speeds up lookups by that column. It is not unique, so several rows may share a
 * no value or leave it null.
 */
@Entity(
    tableName = "other_functions",
    indices = [Index(value = ["no"])]
)
/**
 * An id of 0 lets Room assign the key on insert, and createdAt and updatedAt default to the
 * construction time.
 */
data class OtherFunctionEntity(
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
    val apli: String? = null,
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
) {
    /**
     * Prints every field, labelling appVersion as androidAppVersion.
     */
    override fun toString(): String {
        return "HomeOtherFunctionEntity(id=$id, no=$no, title=$title, image=$image, url=$url, start=$start, end=$end, apli=$apli, platform=$platform, androidAppVersion=$appVersion, carrierNumber=$carrierNumber, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
