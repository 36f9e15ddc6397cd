/*
 * Runs one prepared coupon query against the database and turns its first row into a
 * CampaignCouponContentEntity, or gives null when no row comes back. The DAO supplies the database
 * and the date converter. call() looks up every column index, copies each nullable column, and
 * parses the four date columns through the converter. The cursor is closed and the query released
 * in a finally block, so each instance serves a single call.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * Wraps one query and its DAO as a Callable, so the read can be passed around and run later.
 */
class CouponQueryCallable implements Callable<CampaignCouponContentEntity> {

  /**
   * Source of the database and converter, which are read at the start of call().
   */
  public final CouponDaoImpl dao;

  public CouponQueryCallable(@NonNull CouponDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Owned by this callable: call() releases it, so callers must not reuse or release it
   * afterwards.
   */
  public final RoomSQLiteQuery query;

  @Override
  @Nullable
  public final CampaignCouponContentEntity call() {
    final RoomDatabase __db = dao.database;
    final OffsetDateTimeConverter __converter = dao.converter;
    // The false flag asks for the cursor without a copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Each index is looked up once by column name, so the SELECT may list its columns in any
      // order. A missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_id");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code");
      final int _cursorIndexOfApliCouponName = CursorUtil.getColumnIndexOrThrow(_cursor, "apli_coupon_name");
      final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
      final int _cursorIndexOfCouponStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_start_date");
      final int _cursorIndexOfCouponEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_end_date");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final CampaignCouponContentEntity _result;
      // Only the first row is used. Further rows are ignored, and an empty result yields null,
      // which is why call() is @Nullable.
      if (_cursor.moveToFirst()) {
        final String _tmpApliCouponName;
        // Each column is checked with isNull first, so a SQL NULL reaches the entity as a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfApliCouponName)) {
          _tmpApliCouponName = null;
        } else {
          _tmpApliCouponName = _cursor.getString(_cursorIndexOfApliCouponName);
        }
        final String _tmpThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
          _tmpThumbnailImage = null;
        } else {
          _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
        }
        final String _tmpCouponStartDate;
        if (_cursor.isNull(_cursorIndexOfCouponStartDate)) {
          _tmpCouponStartDate = null;
        } else {
          _tmpCouponStartDate = _cursor.getString(_cursorIndexOfCouponStartDate);
        }
        final OffsetDateTime _tmpCouponStartDateTime;
        // getClass() makes this step throw NullPointerException if the DAO's converter is null.
        // parseDateTime itself is static and does not touch that instance, and the raw text, null
        // included, is handed to it unchanged.
        __converter.getClass();
        _tmpCouponStartDateTime = OffsetDateTimeConverter.parseDateTime(_tmpCouponStartDate);
        final String _tmpCouponEndDate;
        if (_cursor.isNull(_cursorIndexOfCouponEndDate)) {
          _tmpCouponEndDate = null;
        } else {
          _tmpCouponEndDate = _cursor.getString(_cursorIndexOfCouponEndDate);
        }
        final OffsetDateTime _tmpCouponEndDateTime;
        __converter.getClass();
        _tmpCouponEndDateTime = OffsetDateTimeConverter.parseDateTime(_tmpCouponEndDate);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final OffsetDateTime _tmpCreatedAtTime;
        __converter.getClass();
        _tmpCreatedAtTime = OffsetDateTimeConverter.parseDateTime(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final OffsetDateTime _tmpUpdatedAtTime;
        __converter.getClass();
        _tmpUpdatedAtTime = OffsetDateTimeConverter.parseDateTime(_tmpUpdatedAt);
        // id is boxed as Integer, so a NULL id stays null instead of being read as a number.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCampaignId;
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        }
        final String _tmpGiftId;
        if (_cursor.isNull(_cursorIndexOfGiftId)) {
          _tmpGiftId = null;
        } else {
          _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
        }
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        // The arguments follow the entity constructor's order, not the order the columns were read
        // in. A change to that constructor must be mirrored here.
        _result = new CampaignCouponContentEntity(_tmpId,_tmpCampaignId,_tmpGiftId,_tmpCouponCode,_tmpApliCouponName,_tmpThumbnailImage,_tmpCouponStartDateTime,_tmpCouponEndDateTime,_tmpCreatedAtTime,_tmpUpdatedAtTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing run even when a column lookup or date parse throws. Release hands
      // the query back to Room, so this callable must not be called again.
      _cursor.close();
      query.release();
    }
  }
}
