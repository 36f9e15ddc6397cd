/*
 * Room row for one event area. Its display and deadline fields are nullable text stored as given,
 * with no parsing here. An id of 0 lets Room generate the key on insert, and both timestamps
 * default to the moment the object is built.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    tableName = "event_area_informations"
)
/**
 * One event area. Its item images are kept in event_area_item_images under its id.
 */
data class EventAreaInformationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "title")
    val title: String? = null,
    @ColumnInfo(name = "end_date")
    val endDate: String? = null,
    @ColumnInfo(name = "early_deadline")
    val earlyDeadline: String? = null,
    @ColumnInfo(name = "tag_text")
    val tagText: String? = null,
    @ColumnInfo(name = "disp_start_date")
    val dispStartDate: String? = null,
    @ColumnInfo(name = "disp_end_date")
    val dispEndDate: String? = null,
    @ColumnInfo(name = "created_at")
    val createdAt: OffsetDateTime = OffsetDateTime.now(),
    @ColumnInfo(name = "updated_at")
    val updatedAt: OffsetDateTime = OffsetDateTime.now(),
)
