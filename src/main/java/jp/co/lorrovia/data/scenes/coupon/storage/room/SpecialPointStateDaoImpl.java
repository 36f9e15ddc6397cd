/*
 * Stores and reads special point state rows through Room. The constructor builds an insertion
 * adapter and a shared delete statement. insertAll hands its list to
 * SpecialPointStateInsertCallable, which reaches back into this object's database and adapter,
 * while deleteAll and getAll use inline callables. All three run as suspending calls through
 * CoroutinesRoom.execute: the writes run inside a transaction, and the read runs with a
 * cancellation signal.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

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

/**
 * 特別ポイント基本状態Dao。
 */
public final class SpecialPointStateDaoImpl implements SpecialPointStateDao {
  public final OffsetDateTimeConverter __converter = new OffsetDateTimeConverter();
  // The name the insert and update adapters read.
  public final OffsetDateTimeConverter converter = __converter;

  /**
   * Also read directly by SpecialPointStateInsertCallable, which begins, marks and ends its
   * transaction on it.
   */
  public final RoomDatabase __db;

  /**
   * The insertion path for insertAll; SpecialPointStateInsertCallable calls insert on it inside
   * its own transaction.
   */
  public final EntityInsertionAdapter<SpecialPointStateEntity> __insertionAdapterOfSpecialPointStateEntity;

  /**
   * Shared delete-all statement, acquired and released around each deleteAll.
   */
  public final SharedSQLiteStatement __preparedStmtTesting;

  public SpecialPointStateDaoImpl(LaxDatabase database) {
    __db = database;
    this.__insertionAdapterOfSpecialPointStateEntity = new SpecialPointStateInsertAdapter(this, database);
    new SpecialPointStateUpdateAdapter(this, database);
    this.__preparedStmtTesting = new SpecialPointStateDeleteStatement(database);
  }

  @Override
  public final Object insertAll(ArrayList list, Continuation continuation) {
    SpecialPointStateInsertCallable callable = new SpecialPointStateInsertCallable(this, list);
    return CoroutinesRoom.execute(__db, true, callable, continuation);
  }

  @Override
  public final Object deleteAll(Continuation<? super Unit> continuation) {
    Callable<Unit> callable = new Callable<Unit>() {
      @Override
      public final Unit call() {
        // Acquire comes before beginTransaction and release after endTransaction, so the shared
        // statement goes back for reuse even when the delete throws. Without the success mark, the
        // deletion rolls back.
        final SupportSQLiteStatement _stmt = __preparedStmtTesting.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtTesting.release(_stmt);
        }
      }
    };
    return CoroutinesRoom.execute(__db, true, callable, continuation);
  }

  @Override
  public final Object getAll(Continuation<? super List<SpecialPointStateEntity>> continuation) {
    final String _sql = "SELECT * FROM special_point_states";
    // Zero bind arguments, because the query has no placeholders; the pooled query is released in
    // the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    Callable<List<SpecialPointStateEntity>> callable = new Callable<List<SpecialPointStateEntity>>() {
      @Override
      public final List<SpecialPointStateEntity> call() {
        // maybeCopy is false and no signal is passed here; cancellation comes through the signal
        // given to CoroutinesRoom.execute.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by column name once; a table missing any of these seven
          // columns throws IllegalArgumentException before any row is read.
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
          final int _columnIndexOfGetPointStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "get_point_status");
          final int _columnIndexOfGotPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "got_point");
          final int _columnIndexOfGetPointDate = CursorUtil.getColumnIndexOrThrow(_cursor, "get_point_date");
          final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized from the row count; an empty table gives an empty list, never null.
          final List<SpecialPointStateEntity> _result = new ArrayList<SpecialPointStateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpecialPointStateEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_columnIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_columnIndexOfId);
            }
            final String _tmpCampaignId;
            if (_cursor.isNull(_columnIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_columnIndexOfCampaignId);
            }
            final String _tmpGetPointStatus;
            if (_cursor.isNull(_columnIndexOfGetPointStatus)) {
              _tmpGetPointStatus = null;
            } else {
              _tmpGetPointStatus = _cursor.getString(_columnIndexOfGetPointStatus);
            }
            // got_point stays an Integer, so a NULL column reads as null rather than 0.
            final Integer _tmpGotPoint;
            if (_cursor.isNull(_columnIndexOfGotPoint)) {
              _tmpGotPoint = null;
            } else {
              _tmpGotPoint = _cursor.getInt(_columnIndexOfGotPoint);
            }
            final OffsetDateTime _tmpGetPointDate;
            final String _tmp;
            if (_cursor.isNull(_columnIndexOfGetPointDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_columnIndexOfGetPointDate);
            }
            // get_point_date and both timestamp columns are read as text and turned into
            // OffsetDateTime by parseDateTime, which receives null for NULL columns.
            _tmpGetPointDate = OffsetDateTimeConverter.parseDateTime(_tmp);
            final OffsetDateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_columnIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfCreatedAt);
            }
            _tmpCreatedAt = OffsetDateTimeConverter.parseDateTime(_tmp_1);
            final OffsetDateTime _tmpUpdatedAt;
            final String _tmp_2;
            if (_cursor.isNull(_columnIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = OffsetDateTimeConverter.parseDateTime(_tmp_2);
            // Constructor order: id, campaign id, status, points, point date, created, updated.
            _item =
                new SpecialPointStateEntity(_tmpId,_tmpCampaignId,_tmpGetPointStatus,_tmpGotPoint,_tmpGetPointDate,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    // false runs the read outside a transaction; the signal lets cancelling the caller stop the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, callable, continuation);
  }
}
