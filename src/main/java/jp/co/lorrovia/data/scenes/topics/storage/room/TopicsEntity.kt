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
        val id: Int = 0,
        @ColumnInfo(name = "section_name")
        val sectionName: String? = null,
        @ColumnInfo(name = "section_no")
        val sectionNo: String? = null,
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
        val updatedAt: OffsetDateTime = OffsetDateTime.now()
)
