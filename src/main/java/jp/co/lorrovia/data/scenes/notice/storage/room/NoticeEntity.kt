/*
 * Maps one row of the notifications table to an immutable Kotlin value. Every column except
 * created_at and updated_at is nullable, and those two hold OffsetDateTime values that
 * NoticeDaoImpl parses from text with OffsetDateTimeConverter.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * id is an autoGenerate primary key, so an entity built with id null lets SQLite assign a new
 * rowid on insert; NoticeDao's updates only ever write 1 into read_flg and existing_flg, and
 * getNotExisting selects on 0.
 */
@Entity(tableName = "notifications")
data class NoticeEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int?,

    @ColumnInfo(name = "message_id")
    val messageId: String?,

    @ColumnInfo(name = "send_date")
    val sendDate: String?,

    @ColumnInfo(name = "title")
    val title: String?,

    @ColumnInfo(name = "message")
    val message: String?,

    @ColumnInfo(name = "category")
    val category: String?,

    @ColumnInfo(name = "target_url")
    val targetUrl: String?,

    @ColumnInfo(name = "priority_no")
    val priorityNo: Int?,

    @ColumnInfo(name = "campaign_id")
    val campaignId: String?,

    @ColumnInfo(name = "display_start_at")
    val displayStartAt: String?,

    @ColumnInfo(name = "display_end_at")
    val displayEndAt: String?,

    @ColumnInfo(name = "read_flg")
    val readFlg: Int?,

    @ColumnInfo(name = "existing_flg")
    val existingFlag: Int?,

    @ColumnInfo(name = "image_url")
    val imageUrl: String?,

    @ColumnInfo(name = "feed_type")
    val feedType: String?,

    @ColumnInfo(name = "publisher")
    val publisher: String?,

    @ColumnInfo(name = "created_at")
    val createdAt: OffsetDateTime,

    @ColumnInfo(name = "updated_at")
    val updatedAt: OffsetDateTime,
) {
    object ExistingFlag

    object Publisher
}
