/*
 * Declares the Room DAO for the coupon_remind_notification_configs table: getAll reads every
 * stored row, insertAll adds a list, and replaceAll swaps the whole contents. The companion's
 * replaceAll performs the swap through a ConfigDao, calling deleteAllConfigs before insertAll.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

/**
 * リマインド通知CouponConfigにアクセスする DAO（Data Access Object）.
 */
@Dao
interface CouponRemindNotificationConfigDao {

    companion object DaoTransactions {
        /**
         * リマインド通知CouponConfigを全削除して、引数Entityを全て登録する.
         *
         * @param entities リマインド通知CouponConfigEntityリスト
         * @param configDao リマインド通知Config情報のData Access Object（DataBase操作）
         */
        @Transaction
        suspend fun replaceAll(
            configDao: ConfigDao,
            entities: List<CouponRemindNotificationConfigEntity>
        ) {
            // Clearing first leaves the table holding just the given entities afterwards; with an
            // empty list the table ends up empty.
            configDao.deleteAllConfigs()
            configDao.insertAll(entities)
        }
    }

    /**
     * 受信したリマインド通知CouponConfigをすべてデータベースから取得する.
     *
     * @return リマインド通知CouponConfigEntityのリスト
     */
    @Query("SELECT * FROM coupon_remind_notification_configs")
    suspend fun getAll(): List<CouponRemindNotificationConfigEntity>

    /**
     * リマインド通知Configを全てデータベースに登録する.
     *
     * @param entities リマインド通知Entityリスト
     */
    @Transaction
    suspend fun replaceAll(entities: List<CouponRemindNotificationConfigEntity>)

    /**
     * Configを全てデータベースに登録する.
     *
     * @param entities リマインド通知Entityリスト
     */
    @Insert
    suspend fun insertAll(entities: List<CouponRemindNotificationConfigEntity>)
}
