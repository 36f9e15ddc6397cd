/*
 * Runs a prepared Room query on the coupon-state DAO's database and turns each result row into a
 * CampaignCouponStatusEntity. call() opens a cursor and looks up each needed column by name once.
 * It then walks the rows, reading nullable values and converting the three timestamp columns
 * through OffsetDateTimeConverter.parseDateTime. The cursor is closed and the query released on
 * every outcome, so an instance serves a single call().
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class CouponListQueryCallable implements Callable<List<CampaignCouponStatusEntity>> {
    /**
     * Supplies the database to query and the converter that is checked for presence on each row.
     */
    public final CouponStateDaoImpl dao;
    /**
     * Pooled query owned by this callable; call() releases it back to Room's pool when done, so it
     * should not be used afterwards.
     */
    public final RoomSQLiteQuery statement;

    public CouponListQueryCallable(CouponStateDaoImpl couponStateDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = couponStateDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<CampaignCouponStatusEntity> call() {
        List<CampaignCouponStatusEntity> _result;
        // false asks for the cursor without copying it into memory first, and null means the query
        // has no cancellation signal.
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each index is looked up once before the loop; a column missing from the query result
            // makes getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCouponBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_barcode");
            int _cursorIndexOfCouponBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_barcode_number");
            int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
            int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_id");
            int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code");
            int _cursorIndexOfTradingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trading_id");
            int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // Pre-sized from the row count, so zero rows give an empty list rather than null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // isNull is checked first because getInt yields 0 for a SQL NULL; this keeps a
                // missing id as null instead of 0.
                Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                String _tmpCouponBarcode = _cursor.isNull(_cursorIndexOfCouponBarcode) ? null : _cursor.getString(_cursorIndexOfCouponBarcode);
                String _tmpCouponBarcodeNumber = _cursor.isNull(_cursorIndexOfCouponBarcodeNumber) ? null : _cursor.getString(_cursorIndexOfCouponBarcodeNumber);
                String _tmpCampaignId = _cursor.isNull(_cursorIndexOfCampaignId) ? null : _cursor.getString(_cursorIndexOfCampaignId);
                String _tmpGiftId = _cursor.isNull(_cursorIndexOfGiftId) ? null : _cursor.getString(_cursorIndexOfGiftId);
                String _tmpCouponCode = _cursor.isNull(_cursorIndexOfCouponCode) ? null : _cursor.getString(_cursorIndexOfCouponCode);
                String _tmpTradingId = _cursor.isNull(_cursorIndexOfTradingId) ? null : _cursor.getString(_cursorIndexOfTradingId);
                OffsetDateTimeConverter offsetDateTimeConverter = this.dao.converter;
                String string = _cursor.isNull(_cursorIndexOfCreateAt) ? null : _cursor.getString(_cursorIndexOfCreateAt);
                // getClass() is called only to throw NullPointerException when the DAO's converter
                // is missing; parseDateTime itself is static and uses no instance.
                offsetDateTimeConverter.getClass();
                // create_at and created_at are separate columns and each is parsed on its own; a
                // NULL column hands null to parseDateTime rather than being skipped.
                OffsetDateTime _tmpCreateAt = OffsetDateTimeConverter.parseDateTime(string);
                OffsetDateTime _tmpCreatedAt = OffsetDateTimeConverter.parseDateTime(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                OffsetDateTime _tmpUpdatedAt = OffsetDateTimeConverter.parseDateTime(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                // Arguments must follow the constructor's order: id, the two barcode fields,
                // campaign, gift, coupon code, trading id, then the three timestamps.
                _result.add(new CampaignCouponStatusEntity(_tmpId, _tmpCouponBarcode, _tmpCouponBarcodeNumber, _tmpCampaignId, _tmpGiftId, _tmpCouponCode, _tmpTradingId, _tmpCreateAt, _tmpCreatedAt, _tmpUpdatedAt));
            }
            return _result;
        } finally {
            // Runs on success and on any exception, so a failed column lookup or parse still
            // closes the cursor and returns the query to Room's pool.
            _cursor.close();
            this.statement.release();
        }
    }
}
