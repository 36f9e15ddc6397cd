/*
 * Defines the Room row for one coupon remind notification setting. It holds the five optional
 * fields of RemindNotificationConfig plus creation and update timestamps.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    tableName = "coupon_remind_notification_configs"
)
/**
 * Because of autoGenerate, an id of 0 lets Room assign the key on insert. The OffsetDateTime
 * columns need a Room type converter to be stored.
 */
data class CouponRemindNotificationConfigEntity(
    /** リマインド通知Id */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") @JvmField val id: Int,

    /** リマインド Push通知毎のOnOff */
    @ColumnInfo(name = "push_onoff") @JvmField val pushOnOff: String?,

    /** リマインド Push通知毎のコメント */
    @ColumnInfo(name = "message") @JvmField val message: String?,

    /** リマインド Push設定日数 */
    @ColumnInfo(name = "day") @JvmField val day: Int?,

    /** リマインド Push開始時間 */
    @ColumnInfo(name = "start") @JvmField val start: String?,

    /** リマインド Push送信間隔 */
    @ColumnInfo(name = "interval") @JvmField val interval: Int?,

    /** 作成日時 */
    @ColumnInfo(name = "created_at") @JvmField val createdAt: OffsetDateTime,

    /** 更新日時 */
    @ColumnInfo(name = "updated_at") @JvmField val updatedAt: OffsetDateTime
)
