/*
 * Implements NoticeDao on LaxDatabase with Room's runtime classes: each method wraps its work in a
 * Callable and passes it to CoroutinesRoom.execute, which suspends the caller while the work runs
 * on Room's dispatchers. Writes pass inTransaction=true, and reads pass false with a cancellation
 * signal. Reads acquire a pooled RoomSQLiteQuery and bind their arguments. They then either map
 * the cursor inline (getAll) or hand the statement and this DAO to a separate callable class.
 * Fixed-SQL writes reuse SharedSQLiteStatement objects built once in init, while
 * deleteByMessageIds builds its SQL on each call. The SQL repeats NoticeDao's annotation queries,
 * with literals such as existing_flg=0 and publisher='1' turned into bound arguments.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import jp.co.lorrovia.data.storage.room.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

/**
 * Each instance owns its own statement objects, so statements are reused only across calls on the
 * same instance.
 */
@Suppress("unchecked_cast")
internal class NoticeDaoImpl(
    database: LaxDatabase
) : NoticeDao {
    @JvmField val database: LaxDatabase
    /**
     * Used by getAll to turn the created_at and updated_at text into OffsetDateTime.
     */
    @JvmField val timeConverter = OffsetDateTimeConverter()
    /**
     * Built once in init from this DAO and the database; insertAll does not use it directly but
     * passes this DAO to NoticeInsertAllCallable.
     */
    @JvmField val insertionAdapter: EntityInsertionAdapter<NoticeEntity>
    /**
     * Each SharedSQLiteStatement holds one fixed write: acquire returns the cached compiled
     * statement when it is free, and release makes it available again, so these objects are built
     * once and reused for the life of the DAO.
     */
    @JvmField val deleteAllStatement: SharedSQLiteStatement
    @JvmField val deleteByCategoryStatement: SharedSQLiteStatement
    @JvmField val readFlagUpdateStatement: SharedSQLiteStatement
    @JvmField val publisherDeleteStatement: SharedSQLiteStatement
    @JvmField val idUpdateStatement: SharedSQLiteStatement
    @JvmField val flagUpdateStatement: SharedSQLiteStatement

    init {
        this.database = database
        this.insertionAdapter = NotificationInsertionAdapter(this, database)
        this.deleteAllStatement = NoticeDeleteAllStatement(database)
        this.deleteByCategoryStatement = NoticeDeleteByCategoryStatement(database)
        NoticeDeleteMessagesStatement(database)
        flagUpdateStatement = NoticeDeleteByPublisherStatement(database)
        readFlagUpdateStatement = NoticeUpdateReadByIdStatement(database)
        publisherDeleteStatement = NoticeUpdateReadByMessageIdStatement(database)
        idUpdateStatement = NoticeUpdateExistingFlagStatement(database)
    }

    /**
     * Runs as a Room transaction, so if NoticeInsertAllCallable throws partway through the list,
     * the rows already written are rolled back instead of kept.
     */
    override suspend fun insertAll(notificationEntity: ArrayList<NoticeEntity>) {
        val _tmpCallable =
            NoticeInsertAllCallable(this@NoticeDaoImpl, notificationEntity)
        CoroutinesRoom.execute(database, true, _tmpCallable)
    }

    override suspend fun updateReadFlagById(id: Int) {
        val _tmpCallable =
            NoticeSetFlagByIdCallable(this@NoticeDaoImpl, id)
        CoroutinesRoom.execute(database, true, _tmpCallable)
    }

    override suspend fun updateReadFlagByMessageId(messageId: String?) {
        val _tmpCallable =
            NoticeSetFlagByMessageCallable(this@NoticeDaoImpl, messageId)
        CoroutinesRoom.execute(database, true, _tmpCallable)
    }

    override suspend fun updateExistingFlag(messageId: String?) {
        val _tmpCallable =
            NoticeSetFlagByCampaignCallable(this@NoticeDaoImpl, messageId)
        CoroutinesRoom.execute(database, true, _tmpCallable)
    }

    /**
     * Maps every row inline instead of through a separate callable; an empty table yields an empty
     * list, not null.
     */
    override suspend fun getAll(): List<NoticeEntity> {
        val _sql = "SELECT * FROM notifications"
        // RoomSQLiteQuery objects come from a shared pool, so this one must be released once; the
        // finally block below does that after the cursor is closed.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = DBUtil.createCancellationSignal()
        val _tmpCallable =
            Callable<List<NoticeEntity>> {
                // The cursor is opened inside the callable, so the query runs on Room's dispatcher
                // and not on the calling coroutine's thread.
                val _cursor =
                    DBUtil.query(
                        database, _statement, false,
                        null
                    )
                try {
                    // Each column index is looked up once by name before the loop, so the row
                    // mapping does not depend on the column order that SELECT * returns.
                    val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfMessageId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "message_id")
                    val _cursorIndexOfSendDate =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "send_date")
                    val _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message")
                    val _cursorIndexOfCategory =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "category")
                    val _cursorIndexOfTargetUrl =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "target_url")
                    val _cursorIndexOfPriorityNo =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "priority_no")
                    val _cursorIndexOfCampaignId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id")
                    val _cursorIndexOfDisplayStartAt =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_at")
                    val _cursorIndexOfDisplayEndAt =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "display_end_at")
                    val _cursorIndexOfReadFlg =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "read_flg")
                    val _cursorIndexOfExistingFlg =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "existing_flg")
                    val _cursorIndexOfImageUrl =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "image_url")
                    val _cursorIndexOfFeedType =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "feed_type")
                    val _cursorIndexOfPublisher =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "publisher")
                    val _cursorIndexOfCreatedAt =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfUpdatedAt =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                    // Sized to the row count up front, so the list never has to grow while rows
                    // are added.
                    val _result = ArrayList<NoticeEntity>(_cursor.getCount())
                    // The cursor starts before the first row, so moveToNext both advances and ends
                    // the loop by returning false after the last row.
                    while (_cursor.moveToNext()) {
                        // Each nullable field checks isNull first because getInt on a SQL NULL
                        // gives 0 on Android's SQLite cursor, so read_flg NULL could not be told
                        // apart from read_flg 0.
                        val _item =
                            NoticeEntity(
                                id =
                                    if (_cursor.isNull(_cursorIndexOfId)) {
                                        null
                                    } else {
                                        _cursor.getInt(_cursorIndexOfId)
                                    },
                                messageId =
                                    if (_cursor.isNull(_cursorIndexOfMessageId)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfMessageId)
                                    },
                                sendDate =
                                    if (_cursor.isNull(_cursorIndexOfSendDate)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfSendDate)
                                    },
                                title =
                                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfTitle)
                                    },
                                message =
                                    if (_cursor.isNull(_cursorIndexOfMessage)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfMessage)
                                    },
                                category =
                                    if (_cursor.isNull(_cursorIndexOfCategory)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfCategory)
                                    },
                                targetUrl =
                                    if (_cursor.isNull(_cursorIndexOfTargetUrl)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfTargetUrl)
                                    },
                                priorityNo =
                                    if (_cursor.isNull(_cursorIndexOfPriorityNo)) {
                                        null
                                    } else {
                                        _cursor.getInt(_cursorIndexOfPriorityNo)
                                    },
                                campaignId =
                                    if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfCampaignId)
                                    },
                                displayStartAt =
                                    if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfDisplayStartAt)
                                    },
                                displayEndAt =
                                    if (_cursor.isNull(_cursorIndexOfDisplayEndAt)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfDisplayEndAt)
                                    },
                                readFlg =
                                    if (_cursor.isNull(_cursorIndexOfReadFlg)) {
                                        null
                                    } else {
                                        _cursor.getInt(_cursorIndexOfReadFlg)
                                    },
                                existingFlag =
                                    if (_cursor.isNull(_cursorIndexOfExistingFlg)) {
                                        null
                                    } else {
                                        _cursor.getInt(_cursorIndexOfExistingFlg)
                                    },
                                imageUrl =
                                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfImageUrl)
                                    },
                                feedType =
                                    if (_cursor.isNull(_cursorIndexOfFeedType)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfFeedType)
                                    },
                                publisher =
                                    if (_cursor.isNull(_cursorIndexOfPublisher)) {
                                        null
                                    } else {
                                        _cursor.getString(_cursorIndexOfPublisher)
                                    },
                                createdAt =
                                    timeConverter.parseDateTime(
                                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                            null
                                        } else {
                                            _cursor.getString(_cursorIndexOfCreatedAt)
                                        }
                                    )!!,
                                updatedAt =
                                    timeConverter.parseDateTime(
                                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                            null
                                        } else {
                                            _cursor.getString(_cursorIndexOfUpdatedAt)
                                        }
                                    )!!,
                            )
                        // An item is added only after both dates pass the !! checks above; a row
                        // for which parseDateTime returns null throws a NullPointerException that
                        // ends the whole getAll call, so no partial list comes back.
                        _result.add(_item)
                    }
                    // The list is the lambda's last expression and so becomes the callable's
                    // result; the finally block still runs before it is returned.
                    _result
                } finally {
                    // Runs on success and also when mapping throws, so the cursor is closed before
                    // the pooled query goes back to the pool.
                    _cursor.close()
                    _statement.release()
                }
            }
        // Reads pass inTransaction=false, and CoroutinesRoom cancels the signal if the calling
        // coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _tmpCallable)
    }

    override suspend fun getNotExisting(): List<NoticeEntity> {
        val _sql = "SELECT * FROM notifications WHERE existing_flg=?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        // Bind indexes are 1-based, so the only placeholder is index 1.
        var _argIndex = 1
        // Rows whose existing_flg is NULL are not returned, because NULL=0 is not true in SQL.
        _statement.bindLong(_argIndex, 0)
        val _cancellationSignal = DBUtil.createCancellationSignal()
        val _tmpCallable =
            NoticeListCallable(this@NoticeDaoImpl, _statement)
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _tmpCallable)
    }

    override suspend fun getByFeedType(feedType: String): List<NoticeEntity> {
        // Rows come back lowest priority_no first, with ties broken by display_end_at compared as
        // text. For example, priorities 2, 1, 1 with end dates B and A on the two 1s come out as
        // (1,A), (1,B), (2). SQLite sorts NULL before any value in ascending order.
        val _sql =
            "SELECT * FROM notifications WHERE feed_type=? ORDER BY priority_no ASC, display_end_at ASC"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindString(_argIndex, feedType)
        val _cancellationSignal = DBUtil.createCancellationSignal()
        val _tmpCallable =
            NoticeListQuery(this@NoticeDaoImpl, _statement)
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _tmpCallable)
    }

    override suspend fun getByPublisher(): List<NoticeEntity> {
        val _sql =
            "SELECT * FROM notifications WHERE (message_id IS NOT NULL AND publisher=?)"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        // publisher is compared as text with the string "1", matching the quoted '1' in NoticeDao;
        // rows with a null message_id are left out even when publisher is "1".
        _statement.bindString(_argIndex, "1")
        val _cancellationSignal = DBUtil.createCancellationSignal()
        val _tmpCallable =
            NoticeQueryCallable(this@NoticeDaoImpl, _statement)
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _tmpCallable)
    }

    override suspend fun deleteAll() {
        val _tmpCallable =
            Callable<Unit> {
                val _stmt = deleteAllStatement.acquire()
                // Nested inside the transaction that CoroutinesRoom.execute opens for
                // inTransaction=true; Android's SQLite commits only when the outermost transaction
                // ends successfully.
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    // Must be reached before endTransaction: if executeUpdateDelete throws, this
                    // line is skipped and endTransaction rolls the delete back.
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                    // Released after the transaction ends, whether or not the delete succeeded, so
                    // the next call can reuse the same compiled statement.
                    deleteAllStatement.release(_stmt)
                }
            }
        CoroutinesRoom.execute(database, true, _tmpCallable)
    }

    override suspend fun deleteByCategory(category: String) {
        val _tmpCallable =
            Callable<Unit> {
                val _stmt = deleteByCategoryStatement.acquire()
                // The shared statement keeps its bindings between uses, so the category is bound
                // again on every call; a row whose category is NULL never matches the =
                // comparison.
                _stmt.bindString(1, category)
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                    deleteByCategoryStatement.release(_stmt)
                }
            }
        CoroutinesRoom.execute(database, true, _tmpCallable)
    }

    /**
     * For messageIds ["a","b","c"], the SQL gets three placeholders and the loop below binds a, b
     * and c to indexes 1, 2 and 3.
     */
    override suspend fun deleteByMessageIds(messageIds: List<String>) {
        val _tmpCallable =
            Callable<Unit> {
                // The IN clause needs one placeholder per id, so the SQL is built on each call
                val _stringBuilder = StringUtil.newStringBuilder()
                _stringBuilder.append("DELETE FROM notifications WHERE message_id IN (")
                StringUtil.appendPlaceholders(_stringBuilder, messageIds.size)
                val _sql = _stringBuilder.append(")").toString()
                // Compiled on each call rather than held in a SharedSQLiteStatement, because the
                // SQL text changes with the list size.
                val _stmt: SupportSQLiteStatement = database.compileStatement(_sql)
                var _argIndex = 1
                for (_item in messageIds) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                // Same commit rule as deleteAll: the delete is kept only if
                // setTransactionSuccessful is reached before endTransaction.
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
        CoroutinesRoom.execute(database, true, _tmpCallable)
    }

    /**
     * Runs NoticeFlagUpdateCallable with this DAO as a write transaction, in the same way as
     * insertAll and the flag updates.
     */
    override suspend fun deleteByPublisher() {
        val _tmpCallable =
            NoticeFlagUpdateCallable(this@NoticeDaoImpl)
        CoroutinesRoom.execute(database, true, _tmpCallable)
    }
}
