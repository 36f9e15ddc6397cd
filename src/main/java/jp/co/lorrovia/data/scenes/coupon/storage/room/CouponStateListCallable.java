/*
 * Runs one prepared query over coupon state rows and maps every row to a CouponStateItemEntity,
 * returning them in cursor order. The DAO supplies the database and the shared date converter.
 * call() resolves all thirty-three column indexes once, then walks the cursor row by row. For each
 * row it copies the nullable text columns, reads two integer columns directly, and parses only
 * created_at and updated_at into OffsetDateTime. Every other date-like column stays as raw text.
 * The cursor is closed and the query released in a finally block, so each instance serves one
 * call.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * Pairs a DAO with one query so the list read can be handed around as a Callable and run later.
 */
class CouponStateListCallable implements Callable<List<CouponStateItemEntity>> {

  /**
   * Source of the database and the converters, which are read at the start of each call().
   */
  public final CouponStateDaoImpl2 dao;

  /**
   * Takes ownership of the query; the finally block in call() releases it.
   */
  public CouponStateListCallable(@NonNull CouponStateDaoImpl2 dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Owned by this callable: once call() has run, the query is released and must not be used again.
   */
  public final RoomSQLiteQuery query;

  /**
   * Never returns null: a result with no rows gives an empty list.
   */
  @Override
  @NonNull
  public final List<CouponStateItemEntity> call() {
    final RoomDatabase __db = dao.database;
    final OffsetDateTimeConverter __converters = dao.converters;
    // The false flag asks for the cursor without a copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Indexes are resolved once before the loop rather than once per row, so the column order in
      // the SQL does not matter. A missing column throws before any row is read, and the finally
      // block still releases the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRequestNo = CursorUtil.getColumnIndexOrThrow(_cursor, "request_no");
      final int _cursorIndexOfDealId = CursorUtil.getColumnIndexOrThrow(_cursor, "deal_id");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code");
      final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
      final int _cursorIndexOfCouponName = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_name");
      final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
      // display_start_at, reserve_end_at and display_end_at are looked up here but later read as
      // plain strings, not through the converter.
      final int _cursorIndexOfDisplayStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_at");
      final int _cursorIndexOfReserveEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_end_at");
      final int _cursorIndexOfDisplayEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end_at");
      final int _cursorIndexOfCouponExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_explain");
      final int _cursorIndexOfNotandum = CursorUtil.getColumnIndexOrThrow(_cursor, "notandum");
      final int _cursorIndexOfQuantityLimitFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_limit_flag");
      final int _cursorIndexOfCouponLimitCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_limit_cnt");
      final int _cursorIndexOfTotalCouponCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "total_coupon_cnt");
      final int _cursorIndexOfLidLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "lid_limited");
      final int _cursorIndexOfReservableTag = CursorUtil.getColumnIndexOrThrow(_cursor, "reservable_tag");
      final int _cursorIndexOfAlcoholCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "alcohol_coupon");
      final int _cursorIndexOfRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "request_status");
      final int _cursorIndexOfReserveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_at");
      final int _cursorIndexOfReserveLimitAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_limit_at");
      final int _cursorIndexOfReserveCancelAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_cancel_at");
      final int _cursorIndexOfReserveTicketStopFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_ticket_stop_flag");
      final int _cursorIndexOfBarcodeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_no");
      final int _cursorIndexOfBarcodeNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_no2");
      final int _cursorIndexOfTicketAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_at");
      final int _cursorIndexOfTicketLimitAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_limit_at");
      final int _cursorIndexOfUseAt = CursorUtil.getColumnIndexOrThrow(_cursor, "use_at");
      final int _cursorIndexOfUseStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "use_store_code");
      final int _cursorIndexOfUseStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "use_store_name");
      final int _cursorIndexOfUsePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "use_point");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // The list is sized to the row count up front, so appending never has to grow it. A result
      // with 0 rows gives an empty list of capacity 0.
      final List<CouponStateItemEntity> _result = new ArrayList<CouponStateItemEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext lands on row 0 first and returns
      // false after the last row. With 3 rows the body runs 3 times.
      while (_cursor.moveToNext()) {
        final CouponStateItemEntity _item;
        final Integer _tmpId;
        // Each nullable column is tested with isNull before reading, so a SQL NULL becomes a Java
        // null, not an empty string or 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpRequestNo;
        if (_cursor.isNull(_cursorIndexOfRequestNo)) {
          _tmpRequestNo = null;
        } else {
          _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo);
        }
        final String _tmpDealId;
        if (_cursor.isNull(_cursorIndexOfDealId)) {
          _tmpDealId = null;
        } else {
          _tmpDealId = _cursor.getString(_cursorIndexOfDealId);
        }
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        final String _tmpCouponType;
        if (_cursor.isNull(_cursorIndexOfCouponType)) {
          _tmpCouponType = null;
        } else {
          _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
        }
        final String _tmpCouponName;
        if (_cursor.isNull(_cursorIndexOfCouponName)) {
          _tmpCouponName = null;
        } else {
          _tmpCouponName = _cursor.getString(_cursorIndexOfCouponName);
        }
        final String _tmpThumbnailImage;
        if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
          _tmpThumbnailImage = null;
        } else {
          _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
        }
        // These timestamps keep the exact text stored in the column. Only created_at and
        // updated_at are converted, further down.
        final String _tmpDisplayStartAt;
        if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
          _tmpDisplayStartAt = null;
        } else {
          _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt);
        }
        final String _tmpReserveEndAt;
        if (_cursor.isNull(_cursorIndexOfReserveEndAt)) {
          _tmpReserveEndAt = null;
        } else {
          _tmpReserveEndAt = _cursor.getString(_cursorIndexOfReserveEndAt);
        }
        final String _tmpDisplayEndAt;
        if (_cursor.isNull(_cursorIndexOfDisplayEndAt)) {
          _tmpDisplayEndAt = null;
        } else {
          _tmpDisplayEndAt = _cursor.getString(_cursorIndexOfDisplayEndAt);
        }
        final String _tmpCouponExplain;
        if (_cursor.isNull(_cursorIndexOfCouponExplain)) {
          _tmpCouponExplain = null;
        } else {
          _tmpCouponExplain = _cursor.getString(_cursorIndexOfCouponExplain);
        }
        final String _tmpNotandum;
        if (_cursor.isNull(_cursorIndexOfNotandum)) {
          _tmpNotandum = null;
        } else {
          _tmpNotandum = _cursor.getString(_cursorIndexOfNotandum);
        }
        // Flag-like columns are carried as strings, so whatever text the table stores passes
        // through unchanged instead of being turned into a boolean.
        final String _tmpQuantityLimitFlag;
        if (_cursor.isNull(_cursorIndexOfQuantityLimitFlag)) {
          _tmpQuantityLimitFlag = null;
        } else {
          _tmpQuantityLimitFlag = _cursor.getString(_cursorIndexOfQuantityLimitFlag);
        }
        final int _tmpCouponLimitCnt;
        // coupon_limit_cnt is read as a primitive int with no isNull check, so the entity never
        // gets null for it. The neighbouring total_coupon_cnt, by contrast, stays a nullable
        // string.
        _tmpCouponLimitCnt = _cursor.getInt(_cursorIndexOfCouponLimitCnt);
        final String _tmpTotalCouponCnt;
        if (_cursor.isNull(_cursorIndexOfTotalCouponCnt)) {
          _tmpTotalCouponCnt = null;
        } else {
          _tmpTotalCouponCnt = _cursor.getString(_cursorIndexOfTotalCouponCnt);
        }
        final String _tmpLidLimited;
        if (_cursor.isNull(_cursorIndexOfLidLimited)) {
          _tmpLidLimited = null;
        } else {
          _tmpLidLimited = _cursor.getString(_cursorIndexOfLidLimited);
        }
        final String _tmpReservableTag;
        if (_cursor.isNull(_cursorIndexOfReservableTag)) {
          _tmpReservableTag = null;
        } else {
          _tmpReservableTag = _cursor.getString(_cursorIndexOfReservableTag);
        }
        final String _tmpAlcoholCoupon;
        if (_cursor.isNull(_cursorIndexOfAlcoholCoupon)) {
          _tmpAlcoholCoupon = null;
        } else {
          _tmpAlcoholCoupon = _cursor.getString(_cursorIndexOfAlcoholCoupon);
        }
        final String _tmpRequestStatus;
        if (_cursor.isNull(_cursorIndexOfRequestStatus)) {
          _tmpRequestStatus = null;
        } else {
          _tmpRequestStatus = _cursor.getString(_cursorIndexOfRequestStatus);
        }
        final String _tmpReserveAt;
        if (_cursor.isNull(_cursorIndexOfReserveAt)) {
          _tmpReserveAt = null;
        } else {
          _tmpReserveAt = _cursor.getString(_cursorIndexOfReserveAt);
        }
        final String _tmpReserveLimitAt;
        if (_cursor.isNull(_cursorIndexOfReserveLimitAt)) {
          _tmpReserveLimitAt = null;
        } else {
          _tmpReserveLimitAt = _cursor.getString(_cursorIndexOfReserveLimitAt);
        }
        final String _tmpReserveCancelAt;
        if (_cursor.isNull(_cursorIndexOfReserveCancelAt)) {
          _tmpReserveCancelAt = null;
        } else {
          _tmpReserveCancelAt = _cursor.getString(_cursorIndexOfReserveCancelAt);
        }
        final String _tmpReserveTicketStopFlag;
        if (_cursor.isNull(_cursorIndexOfReserveTicketStopFlag)) {
          _tmpReserveTicketStopFlag = null;
        } else {
          _tmpReserveTicketStopFlag = _cursor.getString(_cursorIndexOfReserveTicketStopFlag);
        }
        final String _tmpBarcodeNo;
        if (_cursor.isNull(_cursorIndexOfBarcodeNo)) {
          _tmpBarcodeNo = null;
        } else {
          _tmpBarcodeNo = _cursor.getString(_cursorIndexOfBarcodeNo);
        }
        // barcode_no2 is its own column with its own null check, independent of barcode_no.
        final String _tmpBarcodeNo2;
        if (_cursor.isNull(_cursorIndexOfBarcodeNo2)) {
          _tmpBarcodeNo2 = null;
        } else {
          _tmpBarcodeNo2 = _cursor.getString(_cursorIndexOfBarcodeNo2);
        }
        final String _tmpTicketAt;
        if (_cursor.isNull(_cursorIndexOfTicketAt)) {
          _tmpTicketAt = null;
        } else {
          _tmpTicketAt = _cursor.getString(_cursorIndexOfTicketAt);
        }
        final String _tmpTicketLimitAt;
        if (_cursor.isNull(_cursorIndexOfTicketLimitAt)) {
          _tmpTicketLimitAt = null;
        } else {
          _tmpTicketLimitAt = _cursor.getString(_cursorIndexOfTicketLimitAt);
        }
        final String _tmpUseAt;
        if (_cursor.isNull(_cursorIndexOfUseAt)) {
          _tmpUseAt = null;
        } else {
          _tmpUseAt = _cursor.getString(_cursorIndexOfUseAt);
        }
        final String _tmpUseStoreCode;
        if (_cursor.isNull(_cursorIndexOfUseStoreCode)) {
          _tmpUseStoreCode = null;
        } else {
          _tmpUseStoreCode = _cursor.getString(_cursorIndexOfUseStoreCode);
        }
        final String _tmpUseStoreName;
        if (_cursor.isNull(_cursorIndexOfUseStoreName)) {
          _tmpUseStoreName = null;
        } else {
          _tmpUseStoreName = _cursor.getString(_cursorIndexOfUseStoreName);
        }
        final int _tmpUsePoint;
        // use_point, like coupon_limit_cnt, is read as a primitive int with no isNull check.
        _tmpUsePoint = _cursor.getInt(_cursorIndexOfUsePoint);
        final OffsetDateTime _tmpCreatedAt;
        final String _tmpCreatedAtText;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAtText = null;
        } else {
          _tmpCreatedAtText = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // getClass() throws NullPointerException if the DAO's converters field is null.
        // parseDateTime is static and receives the raw text, null included, unchanged.
        __converters.getClass();
        _tmpCreatedAt = OffsetDateTimeConverter.parseDateTime(_tmpCreatedAtText);
        final OffsetDateTime _tmpUpdatedAt;
        final String _tmpUpdatedAtText;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAtText = null;
        } else {
          _tmpUpdatedAtText = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        __converters.getClass();
        _tmpUpdatedAt = OffsetDateTimeConverter.parseDateTime(_tmpUpdatedAtText);
        // The 33 arguments must match the entity constructor's parameter order exactly. Swapping
        // two string arguments would still compile but put values in the wrong fields.
        _item = new CouponStateItemEntity(_tmpId,_tmpRequestNo,_tmpDealId,_tmpCouponCode,_tmpCouponType,_tmpCouponName,_tmpThumbnailImage,_tmpDisplayStartAt,_tmpReserveEndAt,_tmpDisplayEndAt,_tmpCouponExplain,_tmpNotandum,_tmpQuantityLimitFlag,_tmpCouponLimitCnt,_tmpTotalCouponCnt,_tmpLidLimited,_tmpReservableTag,_tmpAlcoholCoupon,_tmpRequestStatus,_tmpReserveAt,_tmpReserveLimitAt,_tmpReserveCancelAt,_tmpReserveTicketStopFlag,_tmpBarcodeNo,_tmpBarcodeNo2,_tmpTicketAt,_tmpTicketLimitAt,_tmpUseAt,_tmpUseStoreCode,_tmpUseStoreName,_tmpUsePoint,_tmpCreatedAt,_tmpUpdatedAt);
        // Rows are appended in cursor order, so the list keeps whatever ordering the query's SQL
        // produced.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a conversion throws midway, so the cursor never outlives call(). The query
      // goes back to Room, so this callable cannot be run twice.
      _cursor.close();
      query.release();
    }
  }
}
