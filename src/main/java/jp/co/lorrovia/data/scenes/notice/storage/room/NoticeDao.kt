/*
 * Declares the suspend Room queries on the notifications table: a batch insert, updates that set
 * read_flg or existing_flg to 1, filtered reads, and deletes by category, message ids, publisher
 * or all rows.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface NoticeDao {

    /**
     * Room's default ABORT conflict rule applies, so an entity whose id already exists makes the
     * insert throw.
     */
    @Insert
    suspend fun insertAll(notificationEntity: ArrayList<NoticeEntity>)

    @Query("UPDATE notifications SET read_flg=1 WHERE id=:id")
    suspend fun updateReadFlagById(id: Int)

    /**
     * A null messageId matches no row, since message_id=NULL is never true in SQL.
     */
    @Query("UPDATE notifications SET read_flg=1 WHERE message_id=:messageId")
    suspend fun updateReadFlagByMessageId(messageId: String?)

    @Query("UPDATE notifications SET existing_flg=1 WHERE message_id=:messageId")
    suspend fun updateExistingFlag(messageId: String?)

    @Query("SELECT * FROM notifications")
    suspend fun getAll(): List<NoticeEntity>

    @Query("SELECT * FROM notifications WHERE existing_flg=0")
    suspend fun getNotExisting(): List<NoticeEntity>

    @Query("SELECT * FROM notifications WHERE feed_type=:feedType ORDER BY priority_no ASC, display_end_at ASC")
    suspend fun getByFeedType(feedType: String): List<NoticeEntity>

    @Query("SELECT * FROM notifications WHERE (message_id IS NOT NULL AND publisher='1')")
    suspend fun getByPublisher(): List<NoticeEntity>

    @Query("DELETE FROM notifications")
    suspend fun deleteAll()

    /**
     * Rows that have a message_id are kept even when their category matches.
     */
    @Query("DELETE FROM notifications WHERE (message_id IS NULL AND category=:category)")
    suspend fun deleteByCategory(category: String)

    @Query("DELETE FROM notifications WHERE message_id IN (:messageIds)")
    suspend fun deleteByMessageIds(messageIds: List<String>)

    @Query("DELETE FROM notifications WHERE publisher='1'")
    suspend fun deleteByPublisher()
}
