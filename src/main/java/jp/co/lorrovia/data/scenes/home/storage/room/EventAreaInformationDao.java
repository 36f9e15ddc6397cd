/*
 * Room data access object for the event_area_informations table, offering coroutine-based
 * read-all, delete-all and insert-all operations. Every operation wraps its SQL work in a Callable
 * and hands it to CoroutinesRoom.execute, which runs it off the caller's thread and resumes the
 * given continuation with the result. The insertion adapter, the shared delete statement and the
 * insert callable all read this object's public fields, so the converter, database and statements
 * are shared by every operation. Dates are kept as text, and the one converter instance parses
 * them on read and formats them on write.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EventAreaInformationDao implements EventAreaDao {
    /**
     * One converter instance serves both directions: getAll uses it to parse, and the insertion
     * adapter uses it to format, so the stored text stays readable by this DAO.
     */
    public final OffsetDateTimeConverter converter = new OffsetDateTimeConverter();
    public final RoomDatabase database;
    /**
     * Built with this DAO as owner, so the adapter can reach the shared converter when binding
     * timestamps.
     */
    public final EntityInsertionAdapter<EventAreaInformationEntity> insertionAdapter;
    /**
     * A single compiled DELETE statement, reused across deleteAll calls through acquire and
     * release.
     */
    public final SharedSQLiteStatement deleteStatement;

    public EventAreaInformationDao(LaxDatabase database) {
        this.database = database;
        insertionAdapter = new EventAreaInformationInsertionAdapter(this, database);
        deleteStatement = new EventAreaInformationDeleteStatement(database);
    }

    @Override
    public final Object getAll(Continuation<? super List<EventAreaInformationEntity>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_area_informations", 0);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        Callable<List<EventAreaInformationEntity>> callable = new Callable<List<EventAreaInformationEntity>>() {
            @Override
            public final List<EventAreaInformationEntity> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<EventAreaInformationEntity> list;
                try {
                    // Column positions are looked up by name once, before the loop; if any named
                    // column is missing from the result, this throws instead of reading the wrong
                    // data.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int endDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int earlyDeadlineColumn = CursorUtil.getColumnIndexOrThrow(cursor, "early_deadline");
                    int tagTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tag_text");
                    int dispStartDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "disp_start_date");
                    int dispEndDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "disp_end_date");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    // The list is sized to the row count so it does not grow while the rows are
                    // read; an empty table yields an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The id is read as an int, so stored values outside the int range would
                        // be narrowed.
                        int id = cursor.getInt(idColumn);
                        // Each text column is checked with isNull first, so SQL NULL becomes a
                        // Java null rather than whatever getString would give.
                        String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                        String endDate = cursor.isNull(endDateColumn) ? null : cursor.getString(endDateColumn);
                        String earlyDeadline = cursor.isNull(earlyDeadlineColumn) ? null : cursor.getString(earlyDeadlineColumn);
                        String tagText = cursor.isNull(tagTextColumn) ? null : cursor.getString(tagTextColumn);
                        String dispStartDate = cursor.isNull(dispStartDateColumn) ? null : cursor.getString(dispStartDateColumn);
                        String dispEndDate = cursor.isNull(dispEndDateColumn) ? null : cursor.getString(dispEndDateColumn);
                        String createdAtText = cursor.isNull(createdAtColumn) ? null : cursor.getString(createdAtColumn);
                        // The timestamps are stored as text and turned back into OffsetDateTime by
                        // the same converter that formatted them on insert.
                        OffsetDateTime createdAt = converter.parseDateTime(createdAtText);
                        OffsetDateTime updatedAt = converter.parseDateTime(cursor.isNull(updatedAtColumn)
                                ? null : cursor.getString(updatedAtColumn));
                        list.add(new EventAreaInformationEntity(id, title, endDate, earlyDeadline, tagText,
                                dispStartDate, dispEndDate, createdAt, updatedAt));
                    }
                } finally {
                    // Both cleanups run even if a column lookup or a parse throws. Closing frees
                    // the cursor, and release returns the pooled query object for reuse, so it
                    // must not be used after this.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        };
        // The false flag runs the read outside a transaction, and the signal ties the query to the
        // coroutine's cancellation.
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The statement is borrowed before the transaction begins, so the finally block
                // can always return it.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Without setTransactionSuccessful, ending the transaction rolls the delete
                    // back; the statement is released only after the transaction closes.
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
            }
        };
        // The true flag has Room run this callable as a write operation, in transaction mode.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object insertAll(ArrayList list, Continuation continuation) {
        // The whole list is inserted by one callable, within one transaction, and the coroutine
        // resumes with the new row ids.
        EventAreaInformationInsertCallable callable = new EventAreaInformationInsertCallable(this, list);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
