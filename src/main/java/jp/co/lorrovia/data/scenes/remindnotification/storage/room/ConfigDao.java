/*
 * Room DAO for the coupon_remind_notification_configs table that inserts, deletes, reads and
 * replaces config rows as suspend calls. Each call wraps its SQL in a Callable and hands it to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the given Continuation
 * with the result. Inserts go through ConfigInsertionAdapter and bulk deletes through the shared
 * DeleteAllConfigsStatement, both built once in the constructor against the same database. getAll
 * maps cursor rows back into CouponRemindNotificationConfigEntity objects, and replaceAll runs the
 * interface's DaoTransactions.replaceAll inside one outer Room transaction so its steps commit or
 * roll back together.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConfigDao implements CouponRemindNotificationConfigDao {
    /**
     * Built once per DAO; it compiles the INSERT OR ABORT statement and binds each entity's eight
     * columns.
     */
    public final EntityInsertionAdapter<CouponRemindNotificationConfigEntity> configInsertionAdapter;
    public final RoomDatabase database;
    /**
     * Pooled DELETE statement: callers must acquire it before use and release it afterwards so the
     * compiled statement can be reused.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final OffsetDateTimeConverter converter = new OffsetDateTimeConverter();

    /**
     * LaxDatabase is stored as the RoomDatabase, so every adapter, statement and transaction in
     * this DAO works on that one database.
     */
    public ConfigDao(LaxDatabase laxDatabase) {
        this.database = laxDatabase;
        this.configInsertionAdapter = new ConfigInsertionAdapter(this, laxDatabase);
        this.deleteAllStatement = new DeleteAllConfigsStatement(laxDatabase);
    }

    @Override
    public final Object insertAll(List<CouponRemindNotificationConfigEntity> list, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() {
                database.beginTransaction();
                try {
                    // The whole list is inserted inside one transaction; if any row fails the OR
                    // ABORT check, such as a duplicate non-zero id, the exception skips
                    // setTransactionSuccessful and none of the list's rows are kept.
                    configInsertionAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending the transaction in finally rolls it back on failure and commits only
                    // when setTransactionSuccessful was reached.
                    database.endTransaction();
                }
            }
        };
        // The true flag marks the work as transactional for CoroutinesRoom.execute.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    public final Object deleteAllConfigs(Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The statement is acquired before the transaction begins and released only after
                // it ends, so the pooled statement is returned even when the delete throws.
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<CouponRemindNotificationConfigEntity>> continuation) {
        // The query takes zero bind arguments and selects every config row; it is a pooled object
        // that must be released after use.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM coupon_remind_notification_configs", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        Callable<List<CouponRemindNotificationConfigEntity>> callable = new Callable<List<CouponRemindNotificationConfigEntity>>() {
            @Override
            public final List<CouponRemindNotificationConfigEntity> call() {
                Cursor query = DBUtil.query(database, sql, false, null);
                try {
                    // Column positions are looked up once by name before the loop; a column
                    // missing from the table makes getColumnIndexOrThrow throw instead of reading
                    // a wrong index.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int pushOnOffIndex = CursorUtil.getColumnIndexOrThrow(query, "push_onoff");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(query, "day");
                    int startIndex = CursorUtil.getColumnIndexOrThrow(query, "start");
                    int intervalIndex = CursorUtil.getColumnIndexOrThrow(query, "interval");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
                    // Presized from the cursor's row count, so an empty table yields an empty
                    // list, not null.
                    ArrayList<CouponRemindNotificationConfigEntity> list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // The id is read as a primitive with no null check, unlike the nullable
                        // columns below.
                        int id = query.getInt(idIndex);
                        String pushOnOff = query.isNull(pushOnOffIndex) ? null : query.getString(pushOnOffIndex);
                        String message = query.isNull(messageIndex) ? null : query.getString(messageIndex);
                        // Nullable numeric columns check isNull first so a NULL day or interval
                        // stays null instead of turning into 0.
                        Integer day = query.isNull(dayIndex) ? null : Integer.valueOf(query.getInt(dayIndex));
                        String start = query.isNull(startIndex) ? null : query.getString(startIndex);
                        Integer interval = query.isNull(intervalIndex) ? null : Integer.valueOf(query.getInt(intervalIndex));
                        String createdAtString = query.isNull(createdAtIndex) ? null : query.getString(createdAtIndex);
                        // Timestamps are stored as text and turned back into OffsetDateTime by the
                        // converter; a NULL column passes null into parseDateTime.
                        OffsetDateTime createdAt = OffsetDateTimeConverter.parseDateTime(createdAtString);
                        OffsetDateTime updatedAt = OffsetDateTimeConverter.parseDateTime(query.isNull(updatedAtIndex)
                                ? null : query.getString(updatedAtIndex));
                        list.add(new CouponRemindNotificationConfigEntity(id, pushOnOff, message, day, start, interval, createdAt, updatedAt));
                    }
                    return list;
                } finally {
                    // Closing the cursor and releasing the pooled query in finally keeps both from
                    // leaking if mapping a row throws.
                    query.close();
                    sql.release();
                }
            }
        };
        // The false flag runs this read outside a transaction.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object replaceAll(List<CouponRemindNotificationConfigEntity> list, Continuation<? super Unit> continuation) {
        // withTransaction opens one outer transaction, so the transactions that
        // DaoTransactions.replaceAll's calls on this DAO begin are nested inside it and its steps
        // commit or roll back as a unit.
        return RoomDatabaseKt.withTransaction(this.database, c -> CouponRemindNotificationConfigDao.DaoTransactions.replaceAll(this, list, (Continuation<? super Unit>) c), continuation);
    }
}
