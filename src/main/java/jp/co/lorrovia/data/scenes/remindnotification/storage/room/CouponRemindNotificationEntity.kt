/*
 * Defines the Room entity for the coupon_remind_notifications table, with one column per field and
 * date-times held as OffsetDateTime.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * The unique index on coupon_end_date allows at most one row per end date, which is what makes
 * INSERT OR REPLACE swap out an existing row.
 */
@Entity(
    tableName = "coupon_remind_notifications",
    indices = [Index(value = ["coupon_end_date"], unique = true)]
)
/**
 * When autoGenerate is set, SQLite assigns the id on insert.
 */
data class CouponRemindNotificationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Int,

    @ColumnInfo(name = "coupon_end_date")
    @JvmField val couponEndDate: String,

    @ColumnInfo(name = "push_send_date")
    @JvmField val pushSendDate: String?,

    @ColumnInfo(name = "push_send_start_time")
    @JvmField val pushSendStartTime: String?,

    @ColumnInfo(name = "system_push_id")
    @JvmField val systemPushId: String?,

    @ColumnInfo(name = "lid_login_type")
    @JvmField val lidLoginType: Int?,

    @ColumnInfo(name = "target_url")
    @JvmField val targetUrl: String?,

    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,

    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime
)
