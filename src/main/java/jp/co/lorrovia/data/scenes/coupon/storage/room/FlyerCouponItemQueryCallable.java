/*
 * Runs a prepared Room query on the flyer-coupon DAO's database and maps each row to a
 * FlyerCouponItemEntity holding nineteen values. Column indexes are resolved once by name, then
 * every row is read with explicit NULL checks. Only created_at and updated_at are turned into
 * OffsetDateTime; the display window, flags and discount fields stay as text. The cursor is closed
 * and the pooled query released in a finally block before the list is returned, so each instance
 * serves a single call().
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

class FlyerCouponItemQueryCallable implements Callable<List<FlyerCouponItemEntity>> {
    /**
     * Source of the database and of the converter whose presence is checked on each row.
     */
    public final FlyerCouponDaoImpl dao;
    /**
     * Released back to Room's pool at the end of call().
     */
    public final RoomSQLiteQuery statement;

    public FlyerCouponItemQueryCallable(FlyerCouponDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<FlyerCouponItemEntity> call() {
        List<FlyerCouponItemEntity> list;
        // The cursor is not copied into memory first and cannot be cancelled, because the two
        // optional arguments are false and null.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Every listed column must exist in the query result; a SELECT that omits one, such as
            // disp_type, fails here with IllegalArgumentException before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_id");
            int _cursorIndexOfTagText = CursorUtil.getColumnIndexOrThrow(cursor, "tag_text");
            int _cursorIndexOfDispType = CursorUtil.getColumnIndexOrThrow(cursor, "disp_type");
            int _cursorIndexOfCouponName = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_name");
            int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_image");
            int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int _cursorIndexOfBarcodeNo = CursorUtil.getColumnIndexOrThrow(cursor, "barcode_no");
            int _cursorIndexOfDisplayStartAt = CursorUtil.getColumnIndexOrThrow(cursor, "display_start_at");
            int _cursorIndexOfDisplayEndAt = CursorUtil.getColumnIndexOrThrow(cursor, "display_end_at");
            int _cursorIndexOfCouponExplain = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_explain");
            int _cursorIndexOfNotandum = CursorUtil.getColumnIndexOrThrow(cursor, "notandum");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int _cursorIndexOfCouponUsedFlag = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_used_flag");
            int _cursorIndexOfCouponGetFlag = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_get_flag");
            int _cursorIndexOfCouponStockFlag = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_stock_flag");
            int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(cursor, "discount_type");
            int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(cursor, "discount_value");
            // Pre-sized from the row count; zero rows yield an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // NULL is tested before getInt so a NULL id stays null rather than becoming 0.
                Integer _tmpId = cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfId));
                String _tmpCampaignId = cursor.isNull(_cursorIndexOfCampaignId) ? null : cursor.getString(_cursorIndexOfCampaignId);
                String _tmpTagText = cursor.isNull(_cursorIndexOfTagText) ? null : cursor.getString(_cursorIndexOfTagText);
                String _tmpDispType = cursor.isNull(_cursorIndexOfDispType) ? null : cursor.getString(_cursorIndexOfDispType);
                String _tmpCouponName = cursor.isNull(_cursorIndexOfCouponName) ? null : cursor.getString(_cursorIndexOfCouponName);
                String _tmpThumbnailImage = cursor.isNull(_cursorIndexOfThumbnailImage) ? null : cursor.getString(_cursorIndexOfThumbnailImage);
                String _tmpBarcode = cursor.isNull(_cursorIndexOfBarcode) ? null : cursor.getString(_cursorIndexOfBarcode);
                String _tmpBarcodeNo = cursor.isNull(_cursorIndexOfBarcodeNo) ? null : cursor.getString(_cursorIndexOfBarcodeNo);
                // The display start and end times are kept as the raw stored strings; no date
                // parsing is done for them.
                String _tmpDisplayStartAt = cursor.isNull(_cursorIndexOfDisplayStartAt) ? null : cursor.getString(_cursorIndexOfDisplayStartAt);
                String _tmpDisplayEndAt = cursor.isNull(_cursorIndexOfDisplayEndAt) ? null : cursor.getString(_cursorIndexOfDisplayEndAt);
                String _tmpCouponExplain = cursor.isNull(_cursorIndexOfCouponExplain) ? null : cursor.getString(_cursorIndexOfCouponExplain);
                String _tmpNotandum = cursor.isNull(_cursorIndexOfNotandum) ? null : cursor.getString(_cursorIndexOfNotandum);
                String string = cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getString(_cursorIndexOfCreatedAt);
                // Throws NullPointerException if the DAO has no converter; the parse call below is
                // static and does not use the instance.
                this.dao.converter.getClass();
                OffsetDateTime _tmpCreatedAt = OffsetDateTimeConverter.parseDateTime(string);
                // A NULL column hands null to parseDateTime rather than being skipped.
                OffsetDateTime _tmpUpdatedAt = OffsetDateTimeConverter.parseDateTime(cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getString(_cursorIndexOfUpdatedAt));
                // The three flags and the discount type and value are read as text, so any numeric
                // meaning is left to the entity's users.
                String _tmpCouponUsedFlag = cursor.isNull(_cursorIndexOfCouponUsedFlag) ? null : cursor.getString(_cursorIndexOfCouponUsedFlag);
                String _tmpCouponGetFlag = cursor.isNull(_cursorIndexOfCouponGetFlag) ? null : cursor.getString(_cursorIndexOfCouponGetFlag);
                String _tmpCouponStockFlag = cursor.isNull(_cursorIndexOfCouponStockFlag) ? null : cursor.getString(_cursorIndexOfCouponStockFlag);
                String _tmpDiscountType = cursor.isNull(_cursorIndexOfDiscountType) ? null : cursor.getString(_cursorIndexOfDiscountType);
                String _tmpDiscountValue = cursor.isNull(_cursorIndexOfDiscountValue) ? null : cursor.getString(_cursorIndexOfDiscountValue);
                // Arguments follow the same order as the column lookups above; a new column has to
                // be added in both places and in the constructor.
                list.add(new FlyerCouponItemEntity(_tmpId, _tmpCampaignId, _tmpTagText, _tmpDispType, _tmpCouponName, _tmpThumbnailImage, _tmpBarcode, _tmpBarcodeNo, _tmpDisplayStartAt, _tmpDisplayEndAt, _tmpCouponExplain, _tmpNotandum, _tmpCreatedAt, _tmpUpdatedAt, _tmpCouponUsedFlag, _tmpCouponGetFlag, _tmpCouponStockFlag, _tmpDiscountType, _tmpDiscountValue));
            }
        } finally {
            // Runs even when a lookup or parse throws, so the cursor is closed and the query
            // released on every path.
            cursor.close();
            this.statement.release();
        }
        // Reached only when the loop finishes without an exception, so list is always assigned
        // here.
        return list;
    }
}
