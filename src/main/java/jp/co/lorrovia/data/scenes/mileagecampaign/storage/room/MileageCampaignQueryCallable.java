/*
 * Runs a prepared Room query against the DAO's database and turns the first row of its result into
 * a MileageCampaignEntity, or returns null when the result is empty. Column positions are looked
 * up by name once, then each column is read behind an isNull check so SQL NULL becomes a Java null
 * instead of a zero or empty value. The created_at and updated_at columns are read as text and
 * parsed by OffsetDateTimeConverter. Besides the seventeen campaign columns, the query must also
 * return entry_status and get_stamp. The cursor and the query are always released in finally, on
 * success, on an empty result and on an exception.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class MileageCampaignQueryCallable implements Callable<MileageCampaignEntity> {
  /**
   * Only its __db and __offsetDateTimeConverter fields are used here.
   */
  public final MileageCampaignDetailDaoImpl dao;
  /**
   * call releases this query back to Room in finally, so each instance is meant to run once.
   */
  public final RoomSQLiteQuery query;

  public MileageCampaignQueryCallable(@NonNull final MileageCampaignDetailDaoImpl dao,
      final RoomSQLiteQuery query) {
    this.query = query;
    this.dao = dao;
  }

  @Override
  @Nullable
  public final MileageCampaignEntity call() {
    // No cancellation signal is passed, so the query runs to completion once started.
    final Cursor cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is absent, so a query lacking any of these
      // nineteen columns fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_id");
      final int _cursorIndexOfCampaignType = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_type");
      final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_name");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
      final int _cursorIndexOfEntryStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "entry_start_date");
      final int _cursorIndexOfEntryEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "entry_end_date");
      final int _cursorIndexOfDisplayPriority = CursorUtil.getColumnIndexOrThrow(cursor, "display_priority");
      final int _cursorIndexOfGiftgetStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "giftget_start_date");
      final int _cursorIndexOfGiftgetEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "giftget_end_date");
      final int _cursorIndexOfCampaignImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_image_url");
      final int _cursorIndexOfCampaignExplain = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_explain");
      final int _cursorIndexOfDetailNotice = CursorUtil.getColumnIndexOrThrow(cursor, "detail_notice");
      final int _cursorIndexOfDetailPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "detail_page_url");
      final int _cursorIndexOfMyPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "my_page_url");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
      final int _cursorIndexOfEntryStatus = CursorUtil.getColumnIndexOrThrow(cursor, "entry_status");
      final int _cursorIndexOfGetStamp = CursorUtil.getColumnIndexOrThrow(cursor, "get_stamp");
      final MileageCampaignEntity _result;
      // Only the first row is mapped; further rows are ignored and an empty result gives null.
      if (cursor.moveToFirst()) {
        final Integer _tmpId;
        // getInt alone cannot tell NULL from 0, so isNull is checked first; a NULL id becomes a
        // null Integer, not 0.
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCampaignId;
        if (cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = cursor.getString(_cursorIndexOfCampaignId);
        }
        final Integer _tmpCampaignType;
        if (cursor.isNull(_cursorIndexOfCampaignType)) {
          _tmpCampaignType = null;
        } else {
          _tmpCampaignType = cursor.getInt(_cursorIndexOfCampaignType);
        }
        final String _tmpCampaignName;
        if (cursor.isNull(_cursorIndexOfCampaignName)) {
          _tmpCampaignName = null;
        } else {
          _tmpCampaignName = cursor.getString(_cursorIndexOfCampaignName);
        }
        final String _tmpThumbnailUrl;
        if (cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpEntryStartDate;
        if (cursor.isNull(_cursorIndexOfEntryStartDate)) {
          _tmpEntryStartDate = null;
        } else {
          _tmpEntryStartDate = cursor.getString(_cursorIndexOfEntryStartDate);
        }
        final String _tmpEntryEndDate;
        if (cursor.isNull(_cursorIndexOfEntryEndDate)) {
          _tmpEntryEndDate = null;
        } else {
          _tmpEntryEndDate = cursor.getString(_cursorIndexOfEntryEndDate);
        }
        final Long _tmpDisplayPriority;
        if (cursor.isNull(_cursorIndexOfDisplayPriority)) {
          _tmpDisplayPriority = null;
        } else {
          // display_priority is read as a long into a Long here, while the insert adapter binds it
          // from an integer field.
          _tmpDisplayPriority = cursor.getLong(_cursorIndexOfDisplayPriority);
        }
        final String _tmpGiftgetStartDate;
        if (cursor.isNull(_cursorIndexOfGiftgetStartDate)) {
          _tmpGiftgetStartDate = null;
        } else {
          _tmpGiftgetStartDate = cursor.getString(_cursorIndexOfGiftgetStartDate);
        }
        final String _tmpGiftgetEndDate;
        if (cursor.isNull(_cursorIndexOfGiftgetEndDate)) {
          _tmpGiftgetEndDate = null;
        } else {
          _tmpGiftgetEndDate = cursor.getString(_cursorIndexOfGiftgetEndDate);
        }
        final String _tmpCampaignImageUrl;
        if (cursor.isNull(_cursorIndexOfCampaignImageUrl)) {
          _tmpCampaignImageUrl = null;
        } else {
          _tmpCampaignImageUrl = cursor.getString(_cursorIndexOfCampaignImageUrl);
        }
        final String _tmpCampaignExplain;
        if (cursor.isNull(_cursorIndexOfCampaignExplain)) {
          _tmpCampaignExplain = null;
        } else {
          _tmpCampaignExplain = cursor.getString(_cursorIndexOfCampaignExplain);
        }
        final String _tmpDetailNotice;
        if (cursor.isNull(_cursorIndexOfDetailNotice)) {
          _tmpDetailNotice = null;
        } else {
          _tmpDetailNotice = cursor.getString(_cursorIndexOfDetailNotice);
        }
        final String _tmpDetailPageUrl;
        if (cursor.isNull(_cursorIndexOfDetailPageUrl)) {
          _tmpDetailPageUrl = null;
        } else {
          _tmpDetailPageUrl = cursor.getString(_cursorIndexOfDetailPageUrl);
        }
        final String _tmpMyPageUrl;
        if (cursor.isNull(_cursorIndexOfMyPageUrl)) {
          _tmpMyPageUrl = null;
        } else {
          _tmpMyPageUrl = cursor.getString(_cursorIndexOfMyPageUrl);
        }
        final OffsetDateTime _tmpCreatedAt;
        final String _tmp;
        // created_at is stored as text; a NULL column passes null to parseDateTime rather than an
        // empty string.
        if (cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfCreatedAt);
        }
        // getClass throws if the DAO holds no converter; parseDateTime is called statically.
        dao.__offsetDateTimeConverter.getClass();
        _tmpCreatedAt = OffsetDateTimeConverter.parseDateTime(_tmp);
        final OffsetDateTime _tmpUpdatedAt;
        final String _tmp_1;
        if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // updated_at is parsed the same way as created_at, with no second converter check.
        _tmpUpdatedAt = OffsetDateTimeConverter.parseDateTime(_tmp_1);
        final String _tmpEntryStatus;
        // entry_status and get_stamp are not among the columns written to mileage_campaigns by the
        // insert adapter; they match the mileage_campaigns_statuses columns.
        if (cursor.isNull(_cursorIndexOfEntryStatus)) {
          _tmpEntryStatus = null;
        } else {
          _tmpEntryStatus = cursor.getString(_cursorIndexOfEntryStatus);
        }
        final Long _tmpGetStamp;
        if (cursor.isNull(_cursorIndexOfGetStamp)) {
          _tmpGetStamp = null;
        } else {
          _tmpGetStamp = cursor.getLong(_cursorIndexOfGetStamp);
        }
        // Arguments follow the entity constructor's order of nineteen values; reordering either
        // side silently swaps fields of the same type.
        _result = new MileageCampaignEntity(_tmpId,_tmpCampaignId,_tmpCampaignType,_tmpCampaignName,_tmpThumbnailUrl,_tmpEntryStartDate,_tmpEntryEndDate,_tmpDisplayPriority,_tmpGiftgetStartDate,_tmpGiftgetEndDate,_tmpCampaignImageUrl,_tmpCampaignExplain,_tmpDetailNotice,_tmpDetailPageUrl,_tmpMyPageUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpEntryStatus,_tmpGetStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the query is not reused while its
      // cursor is still open.
      cursor.close();
      query.release();
    }
  }
}
