/*
 * Stores and reads special point group rows through Room. The constructor wires an insertion
 * adapter and a shared delete statement to the given database. Each DAO method wraps its work in a
 * Callable that CoroutinesRoom.execute runs as a suspending call; writes are marked as
 * transactions, and the read gets a cancellation signal. Inserts and deletes commit only when
 * setTransactionSuccessful is reached, so any exception rolls back the whole batch.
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
 * 特別ポイントグループDao。
 */
public final class SpecialPointGroupDaoImpl implements SpecialPointGroupDao {
  public final OffsetDateTimeConverter __converter = new OffsetDateTimeConverter();
  // The name the insert and update adapters read.
  public final OffsetDateTimeConverter converter = __converter;

  /**
   * Used by all three callables for transactions and queries; the constructor sets it before
   * building the adapter and the statement.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SpecialPointGroupEntity> __insertionAdapterOfSpecialPointGroupEntity;

  /**
   * Compiled once and reused; each deleteAll acquires it and must release it so it can be handed
   * out again.
   */
  public final SharedSQLiteStatement __preparedStmtTesting4;

  public SpecialPointGroupDaoImpl(LaxDatabase database) {
    __db = database;
    this.__insertionAdapterOfSpecialPointGroupEntity = new SpecialPointGroupInsertAdapter(this, database);
    new SpecialPointGroupUpdateAdapter(this, database);
    this.__preparedStmtTesting4 = new SpecialPointGroupDeleteStatement(database);
  }

  @Override
  public final Object insertAll(final List<SpecialPointGroupEntity> entities,
      Continuation<? super Unit> continuation) {
    Callable<Unit> callable = new Callable<Unit>() {
      @Override
      public final Unit call() {
        // The adapter's insert binds and runs each entity inside this one transaction. If the
        // third of five rows throws, endTransaction runs without the success mark, and none of the
        // five rows are kept. An empty list inserts nothing and commits.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSpecialPointGroupEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    };
    // true marks the work as a transaction so Room runs it on its transaction executor; the
    // continuation resumes with Unit after the commit.
    return CoroutinesRoom.execute(__db, true, callable, continuation);
  }

  @Override
  public final Object deleteAll(Continuation<? super Unit> continuation) {
    Callable<Unit> callable = new Callable<Unit>() {
      @Override
      public final Unit call() {
        // The statement is acquired before the transaction begins and released in the finally
        // block after it ends, so it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtTesting4.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtTesting4.release(_stmt);
        }
      }
    };
    return CoroutinesRoom.execute(__db, true, callable, continuation);
  }

  @Override
  public final Object findByCampaignId(String campaignId,
      Continuation<? super List<SpecialPointGroupEntity>> continuation) {
    final String _sql = "SELECT * FROM special_point_groups WHERE campaign_id = ?";
    // Takes a pooled query with room for one argument; the callable's finally block releases it
    // back to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null campaignId binds NULL, and campaign_id = NULL is never true in SQL, so the result is
    // an empty list rather than rows that have no campaign.
    if (campaignId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, campaignId);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    Callable<List<SpecialPointGroupEntity>> callable = new Callable<List<SpecialPointGroupEntity>>() {
      @Override
      public final List<SpecialPointGroupEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop; a missing column throws
          // here rather than on each row.
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
          final int _columnIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _columnIndexOfGetPointGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "get_point_group");
          final int _columnIndexOfGroupThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_thumbnail_url");
          final int _columnIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _columnIndexOfGroupNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "group_notice");
          final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<SpecialPointGroupEntity> _result = new ArrayList<SpecialPointGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpecialPointGroupEntity _item;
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
            final String _tmpGroupId;
            if (_cursor.isNull(_columnIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_columnIndexOfGroupId);
            }
            final int _tmpGetPointGroup;
            // get_point_group is read without a null check into a primitive int, unlike the other
            // columns, which stay nullable.
            _tmpGetPointGroup = _cursor.getInt(_columnIndexOfGetPointGroup);
            final String _tmpGroupThumbnailUrl;
            if (_cursor.isNull(_columnIndexOfGroupThumbnailUrl)) {
              _tmpGroupThumbnailUrl = null;
            } else {
              _tmpGroupThumbnailUrl = _cursor.getString(_columnIndexOfGroupThumbnailUrl);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(_columnIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_columnIndexOfGroupName);
            }
            final String _tmpGroupNotice;
            if (_cursor.isNull(_columnIndexOfGroupNotice)) {
              _tmpGroupNotice = null;
            } else {
              _tmpGroupNotice = _cursor.getString(_columnIndexOfGroupNotice);
            }
            final OffsetDateTime _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(_columnIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_columnIndexOfCreatedAt);
            }
            // Timestamps are read as text and parsed by OffsetDateTimeConverter; a NULL column
            // passes null to parseDateTime.
            _tmpCreatedAt = OffsetDateTimeConverter.parseDateTime(_tmp);
            final OffsetDateTime _tmpUpdatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_columnIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = OffsetDateTimeConverter.parseDateTime(_tmp_1);
            // The argument order must match the entity constructor: id, campaign, group id, point
            // group, thumbnail, name, notice, then the two timestamps.
            _item =
                new SpecialPointGroupEntity(_tmpId,_tmpCampaignId,_tmpGroupId,_tmpGetPointGroup,_tmpGroupThumbnailUrl,_tmpGroupName,_tmpGroupNotice,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    // false runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, callable, continuation);
  }
}
