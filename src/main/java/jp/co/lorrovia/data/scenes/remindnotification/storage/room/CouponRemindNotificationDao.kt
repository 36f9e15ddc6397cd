/*
 * Declares Room queries that read, insert and delete rows of coupon_remind_notifications.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * リマインド通知にアクセスする DAO（Data Access Object）.
 */
@Dao
interface CouponRemindNotificationDao {

    @Query("SELECT * FROM coupon_remind_notifications")
    suspend fun getAll(): List<CouponRemindNotificationEntity>

    @Insert
    suspend fun insertAll(entities: List<CouponRemindNotificationEntity>)

    /**
     * The comparison is on text, so rows are removed in date order only when all dates share one
     * fixed-width format; the query returns the number of deleted rows.
     */
    @Query("DELETE FROM coupon_remind_notifications WHERE push_send_date < :date")
    suspend fun deleteBeforePushDate(date: String): Int

    @Query("DELETE FROM coupon_remind_notifications WHERE coupon_end_date = :couponEndDate")
    suspend fun deleteByCouponEndDate(couponEndDate: String)
}
