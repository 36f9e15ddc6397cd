package jp.co.lorrovia.data.scenes.topics.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * トピックスエンティティ
 */
@Entity(tableName = "topics")
data class TopicsEntity(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        @JvmField val id: Int = 0,
        @ColumnInfo(name = "section_name")
        @JvmField val sectionName: String? = null,
        @ColumnInfo(name = "section_no")
        @JvmField val sectionNo: String? = null,
        @ColumnInfo(name = "no")
        @JvmField val no: String? = null,
        @ColumnInfo(name = "title")
        @JvmField val title: String? = null,
        @ColumnInfo(name = "image")
        @JvmField val image: String? = null,
        @ColumnInfo(name = "url")
        @JvmField val url: String? = null,
        @ColumnInfo(name = "start")
        @JvmField val start: String? = null,
        @ColumnInfo(name = "end")
        @JvmField val end: String? = null,
        @ColumnInfo(name = "apli")
        @JvmField val apli: String? = null,
        @ColumnInfo(name = "platform")
        @JvmField val platform: String? = null,
        @ColumnInfo(name = "app_version")
        @JvmField val appVersion: String? = null,
        @ColumnInfo(name = "carrier_number")
        @JvmField val carrierNumber: String? = null,
        @ColumnInfo(name = "created_at")
        @JvmField val createdAt: OffsetDateTime = OffsetDateTime.now(),
        @ColumnInfo(name = "updated_at")
        @JvmField val updatedAt: OffsetDateTime = OffsetDateTime.now()
)
