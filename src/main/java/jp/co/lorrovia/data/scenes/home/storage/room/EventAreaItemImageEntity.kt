/*
 * One stored image row for an event area. eventGroupId is a plain Int, and the @Entity declares no
 * foreign key, so deleting an area row leaves its images in place.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    tableName = "event_area_item_images"
)
/**
 * One image of an event area; eventGroupId is the id of its event_area_informations row.
 */
data class EventAreaItemImageEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "event_group_id")
    val eventGroupId: Int,
    @ColumnInfo(name = "item_image")
    val itemImage: String? = null,
    @ColumnInfo(name = "created_at")
    val createdAt: OffsetDateTime = OffsetDateTime.now(),
    @ColumnInfo(name = "updated_at")
    val updatedAt: OffsetDateTime = OffsetDateTime.now(),
)
