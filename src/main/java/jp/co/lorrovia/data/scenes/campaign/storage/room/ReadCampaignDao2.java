/*
 * Implements the read_campaigns DAO on Room: deleteExpired and insert run as writes in explicit
 * transactions, and findByCampaignId reads one row into a ReadCampaignEntity. Each method returns
 * through the given Continuation via CoroutinesRoom.execute. The constructor builds
 * ReadCampaignInsertionAdapter and DeleteExpiredCampaignsStatement once, and every call borrows
 * them. The adapter's columns and bindings line up with the columns read back in findByCampaignId.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReadCampaignDao2 implements ReadCampaignDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<ReadCampaignEntity> insertionAdapter;
    public final OffsetDateTimeConverter converter = new OffsetDateTimeConverter();
    public final SharedSQLiteStatement deleteExpiredStatement;

    public ReadCampaignDao2(LaxDatabase database) {
        this.database = database;
        this.insertionAdapter = new ReadCampaignInsertionAdapter(this, database);
        this.deleteExpiredStatement = new DeleteExpiredCampaignsStatement(database);
    }

    @Override
    public Object deleteExpired(String date, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement comes from Room's shared pool and must be handed back with
                // release, done in the finally block, so later calls can reuse it.
                SupportSQLiteStatement statement = deleteExpiredStatement.acquire();
                if (date == null) {
                    // With a null date the condition disp_end_date < NULL is never true, so no row
                    // is deleted.
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, date);
                }
                database.beginTransaction();
                try {
                    // The delete commits only if setTransactionSuccessful is reached; an exception
                    // here makes endTransaction roll it back.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteExpiredStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(ReadCampaignEntity campaign, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The adapter's INSERT OR ABORT throws on a constraint clash such as a
                    // duplicate key, which leaves the transaction unmarked so it rolls back.
                    insertionAdapter.insert(campaign);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByCampaignId(String str, Continuation<? super ReadCampaignEntity> continuation) {

        // A null id binds NULL, which equals nothing in SQL, so the lookup then returns null.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM read_campaigns WHERE campaign_id = ?", 1);
        if (str == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, str);
        }

        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false runs the read outside a transaction, and the cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<ReadCampaignEntity>() {
            @Override
            public ReadCampaignEntity call() throws Exception {
                String string;
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    // Columns are found by name in the SELECT * result, so a missing column throws
                    // instead of reading the wrong slot.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "campaign_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "campaign_type");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "disp_start_date");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "disp_end_date");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
                    ReadCampaignEntity entity = null;
                    // Only the first row is mapped; if none matches, entity stays null and null is
                    // returned.
                    if (query.moveToFirst()) {
                        // id is read directly as an int, while every other column checks isNull
                        // first so SQL NULL becomes Java null, e.g. a NULL campaign_type gives a
                        // null Integer.
                        int i = query.getInt(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        Integer valueOf = query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3));
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        if (query.isNull(columnIndexOrThrow6)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow6);
                        }

                        // created_at and updated_at are read back with the converter's
                        // parseDateTime, matching the formatDateTime that
                        // ReadCampaignInsertionAdapter uses when writing.
                        OffsetDateTime parseDateTime = OffsetDateTimeConverter.parseDateTime(string);
                        String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);

                        OffsetDateTime updatedAt = OffsetDateTimeConverter.parseDateTime(string5);
                        // Argument order follows the constructor: id, campaign id, type, display
                        // start and end dates, then created and updated times.
                        entity = new ReadCampaignEntity(i, string2, valueOf, string3, string4, parseDateTime, updatedAt);
                    }
                    return entity;
                } finally {
                    query.close();
                    // Cursor and pooled query are both released here, whether mapping succeeded or
                    // threw.
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }
}
