/*
 * Runs a prepared Room query and maps each result row to a NoticeEntity, returning the entities in
 * cursor order. The 18 column indexes are resolved once by name before the loop; each column is
 * then read as null or as its int or string value, and the two timestamp columns are parsed into
 * OffsetDateTime through the DAO's converter. The cursor is closed and the query released in a
 * finally block, so each instance is meant to run call once.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class NoticeListQuery implements Callable<List<NoticeEntity>> {
  /**
   * Prepared and bound by the caller; it is released at the end of call, so it must not be reused
   * afterwards.
   */
  public final RoomSQLiteQuery query;

  public final NoticeDaoImpl dao;

  public NoticeListQuery(final NoticeDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final List<NoticeEntity> call() {
    final RoomDatabase __db = dao.database;
    final OffsetDateTimeConverter __converter = dao.timeConverter;
    final RoomSQLiteQuery _statement = query;
    // false returns the cursor without copying it into memory first, and null passes no
    // CancellationSignal, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, so a query
      // selecting fewer than these 18 columns fails here before any row is read.
      final int __cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int __cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int __cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "send_date");
      final int __cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int __cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int __cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int __cursorIndexOfTargetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "target_url");
      final int __cursorIndexOfPriorityNo = CursorUtil.getColumnIndexOrThrow(_cursor, "priority_no");
      final int __cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
      final int __cursorIndexOfDisplayStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_at");
      final int __cursorIndexOfDisplayEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end_at");
      final int __cursorIndexOfReadFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "read_flg");
      final int __cursorIndexOfExistingFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "existing_flg");
      final int __cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int __cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_type");
      final int __cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int __cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int __cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // getCount presizes the list; an empty result yields an empty list, never null.
      final List<NoticeEntity> _result = new ArrayList<NoticeEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and a
      // false return ends the loop.
      while (_cursor.moveToNext()) {
        final NoticeEntity _item;
        final Integer _tmpId;
        // Integer columns are checked with isNull first because getInt cannot report NULL, which
        // keeps a missing id apart from an id of 0.
        if (_cursor.isNull(__cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(__cursorIndexOfId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(__cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(__cursorIndexOfMessageId);
        }
        // send_date is kept as the stored string and not parsed, unlike created_at and updated_at.
        final String _tmpSendDate;
        if (_cursor.isNull(__cursorIndexOfSendDate)) {
          _tmpSendDate = null;
        } else {
          _tmpSendDate = _cursor.getString(__cursorIndexOfSendDate);
        }
        final String _tmpTitle;
        if (_cursor.isNull(__cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(__cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(__cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(__cursorIndexOfMessage);
        }
        final String _tmpCategory;
        if (_cursor.isNull(__cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(__cursorIndexOfCategory);
        }
        final String _tmpTargetUrl;
        if (_cursor.isNull(__cursorIndexOfTargetUrl)) {
          _tmpTargetUrl = null;
        } else {
          _tmpTargetUrl = _cursor.getString(__cursorIndexOfTargetUrl);
        }
        final Integer _tmpPriorityNo;
        if (_cursor.isNull(__cursorIndexOfPriorityNo)) {
          _tmpPriorityNo = null;
        } else {
          _tmpPriorityNo = _cursor.getInt(__cursorIndexOfPriorityNo);
        }
        final String _tmpCampaignId;
        if (_cursor.isNull(__cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(__cursorIndexOfCampaignId);
        }
        // The display start and end times are likewise passed through as raw strings.
        final String _tmpDisplayStartAt;
        if (_cursor.isNull(__cursorIndexOfDisplayStartAt)) {
          _tmpDisplayStartAt = null;
        } else {
          _tmpDisplayStartAt = _cursor.getString(__cursorIndexOfDisplayStartAt);
        }
        final String _tmpDisplayEndAt;
        if (_cursor.isNull(__cursorIndexOfDisplayEndAt)) {
          _tmpDisplayEndAt = null;
        } else {
          _tmpDisplayEndAt = _cursor.getString(__cursorIndexOfDisplayEndAt);
        }
        // read_flg and existing_flg stay nullable Integers; the update statements write them from
        // a bound value.
        final Integer _tmpReadFlg;
        if (_cursor.isNull(__cursorIndexOfReadFlg)) {
          _tmpReadFlg = null;
        } else {
          _tmpReadFlg = _cursor.getInt(__cursorIndexOfReadFlg);
        }
        final Integer _tmpExistingFlg;
        if (_cursor.isNull(__cursorIndexOfExistingFlg)) {
          _tmpExistingFlg = null;
        } else {
          _tmpExistingFlg = _cursor.getInt(__cursorIndexOfExistingFlg);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(__cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(__cursorIndexOfImageUrl);
        }
        final String _tmpFeedType;
        if (_cursor.isNull(__cursorIndexOfFeedType)) {
          _tmpFeedType = null;
        } else {
          _tmpFeedType = _cursor.getString(__cursorIndexOfFeedType);
        }
        final String _tmpPublisher;
        if (_cursor.isNull(__cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(__cursorIndexOfPublisher);
        }
        final OffsetDateTime _tmpCreatedAt;
        // The timestamp is read into a temporary string first, so a NULL column reaches
        // parseDateTime as null.
        final String _tmp;
        if (_cursor.isNull(__cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(__cursorIndexOfCreatedAt);
        }
        // getClass only makes a null converter field fail with NullPointerException; parseDateTime
        // is a static call.
        __converter.getClass();
        _tmpCreatedAt = OffsetDateTimeConverter.parseDateTime(_tmp);
        final OffsetDateTime _tmpUpdatedAt;
        final String _tmp_1;
        if (_cursor.isNull(__cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(__cursorIndexOfUpdatedAt);
        }
        __converter.getClass();
        _tmpUpdatedAt = OffsetDateTimeConverter.parseDateTime(_tmp_1);
        // Argument order must follow NoticeEntity's constructor, which here mirrors the order of
        // the column lookups above.
        _item = new NoticeEntity(_tmpId,_tmpMessageId,_tmpSendDate,_tmpTitle,_tmpMessage,_tmpCategory,_tmpTargetUrl,_tmpPriorityNo,_tmpCampaignId,_tmpDisplayStartAt,_tmpDisplayEndAt,_tmpReadFlg,_tmpExistingFlg,_tmpImageUrl,_tmpFeedType,_tmpPublisher,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed and release hands the query back to
      // Room.
      _cursor.close();
      query.release();
    }
  }
}
