/*
 * Reads, clears and bulk-inserts rows of the event_area_item_images table as suspend-style calls,
 * each handing a Callable and the coroutine Continuation to CoroutinesRoom.execute. The database,
 * insertion adapter, shared delete statement and date converter are built once in the constructor
 * and shared by every call. getAll reads outside a transaction and maps each cursor row to an
 * EventAreaItemImageEntity. deleteAll and insert each do their write inside one transaction that
 * commits only if the step finishes without throwing.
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

public final class EventAreaItemImageDaoImpl implements EventAreaItemImageDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<EventAreaItemImageEntity> insertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  /**
   * Turns the stored created_at and updated_at text back into OffsetDateTime values in getAll.
   */
  public final OffsetDateTimeConverter converter = new OffsetDateTimeConverter();

  public EventAreaItemImageDaoImpl(LaxDatabase database) {
    this.database = database;
    this.insertionAdapter = new EventAreaItemImageInsertionAdapter(this, database);
    this.deleteStatement = new EventAreaItemImagesDeleteStatement(database);
  }

  @Override
  public Object getAll(Continuation<? super List<EventAreaItemImageEntity>> $completion) {
    final String _sql = "SELECT * FROM event_area_item_images";
    // Zero bind arguments; the pooled query object is handed back in the finally block once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false asks for no transaction, since the read is a single SELECT; the cancellation signal
    // lets coroutine cancellation reach the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<EventAreaItemImageEntity>>() {
      @Override
      public List<EventAreaItemImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter; a missing
          // column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_group_id");
          final int _cursorIndexOfItemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "item_image");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<EventAreaItemImageEntity> _result = new ArrayList<EventAreaItemImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventAreaItemImageEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpEventGroupId;
            _tmpEventGroupId = _cursor.getInt(_cursorIndexOfEventGroupId);
            final String _tmpItemImage;
            // A NULL item_image stays null rather than becoming an empty string.
            if (_cursor.isNull(_cursorIndexOfItemImage)) {
              _tmpItemImage = null;
            } else {
              _tmpItemImage = _cursor.getString(_cursorIndexOfItemImage);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final OffsetDateTime _tmpCreatedAt;
            // Null text from a NULL column is passed to the converter as is.
            _tmpCreatedAt = converter.parseDateTime(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final OffsetDateTime _tmpUpdatedAt;
            _tmpUpdatedAt = converter.parseDateTime(_tmp_1);
            _item = new EventAreaItemImageEntity(_tmpId,_tmpEventGroupId,_tmpItemImage,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when a column lookup or parse throws, so the cursor is closed and the query
          // goes back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    // true runs the call on Room's transaction executor; the statement is taken before
    // beginTransaction and given back only after endTransaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this mark, endTransaction rolls the delete back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<EventAreaItemImageEntity> items,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in under one transaction: if any row fails, none of the list's rows
        // stay, and an empty list commits nothing.
        database.beginTransaction();
        try {
          insertionAdapter.insert(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
