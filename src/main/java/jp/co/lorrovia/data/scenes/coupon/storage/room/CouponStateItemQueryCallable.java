/*
 * Reads the first row of a prepared Room query into one CouponStateItemEntity, or yields null when
 * the query returns no rows. Column positions are first looked up by name. Each column is then
 * read with a null check and passed by position to the entity constructor, and only the two
 * timestamp columns go through OffsetDateTimeConverter. The cursor and the query object are both
 * given back in finally.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class CouponStateItemQueryCallable implements Callable<CouponStateItemEntity> {
    public final CouponStateDaoImpl2 dao;
    /**
     * Owned by this callable: call releases it back to Room's query pool when it finishes, so it
     * must not be executed again afterwards.
     */
    public final RoomSQLiteQuery roomSQLiteQuery;

    public CouponStateItemQueryCallable(CouponStateDaoImpl2 couponStateDaoImpl2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = couponStateDaoImpl2;
        this.roomSQLiteQuery = roomSQLiteQuery;
    }

    @Override
    public final CouponStateItemEntity call() {
        CouponStateItemEntity couponStateItemEntity;
        // Passing false means DBUtil makes no copy of the cursor, and null means no cancellation
        // signal, so rows are read directly from the database cursor.
        Cursor query = DBUtil.query(this.dao.database, this.roomSQLiteQuery, false, null);
        try {
            // Each index is resolved by column name, so the SELECT's column order does not matter.
            // getColumnIndexOrThrow throws if a named column is absent from the result, which
            // fails the whole call before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "request_no");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "deal_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "coupon_code");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "coupon_type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "coupon_name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail_image");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "display_start_at");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "reserve_end_at");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "display_end_at");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "coupon_explain");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "notandum");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "quantity_limit_flag");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "coupon_limit_cnt");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "total_coupon_cnt");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "lid_limited");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "reservable_tag");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "alcohol_coupon");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "request_status");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "reserve_at");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "reserve_limit_at");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "reserve_cancel_at");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "reserve_ticket_stop_flag");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "barcode_no");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "barcode_no2");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "ticket_at");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "ticket_limit_at");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "use_at");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "use_store_code");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "use_store_name");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "use_point");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            // Only the first row is mapped, and any further rows the query returns are ignored.
            if (query.moveToFirst()) {
                // id is kept as a boxed Integer so that a NULL id can come through as null.
                Integer num = query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow));
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String string8 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String string9 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                String string10 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                String string11 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                String string12 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                // coupon_limit_cnt is read into a primitive int with no isNull check, unlike the
                // neighbouring string columns.
                int i = query.getInt(columnIndexOrThrow14);
                String string13 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                String string14 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                String string15 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                String string16 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                String string17 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                String string18 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                String string19 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                String string20 = query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22);
                String string21 = query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23);
                String string22 = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                String string23 = query.isNull(columnIndexOrThrow25) ? null : query.getString(columnIndexOrThrow25);
                String string24 = query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26);
                String string25 = query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27);
                String string26 = query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28);
                String string27 = query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29);
                String string28 = query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30);
                // use_point is likewise read into a primitive int without a null check.
                int i2 = query.getInt(columnIndexOrThrow31);
                String string29 = query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32);
                // Only created_at and updated_at become OffsetDateTime values. The other time-like
                // columns, such as display_start_at, reserve_at and use_at, stay as the raw
                // strings read above.
                OffsetDateTime parseDateTime = OffsetDateTimeConverter.parseDateTime(string29);
                String string30 = query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33);
                // The 33 arguments follow the column order read above: id, 12 strings,
                // coupon_limit_cnt, 16 strings, use_point, then the two parsed timestamps. Adding
                // or reordering a column means changing both the index lookups and this argument
                // list to match the entity constructor.
                couponStateItemEntity = new CouponStateItemEntity(num, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, i, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, string23, string24, string25, string26, string27, string28, i2, parseDateTime, OffsetDateTimeConverter.parseDateTime(string30));
            } else {
                // An empty result yields null rather than an exception, so callers must handle a
                // missing coupon state.
                couponStateItemEntity = null;
            }
            return couponStateItemEntity;
        } finally {
            // The cursor is closed and the query released even if mapping throws, so neither is
            // left open on failure.
            query.close();
            this.roomSQLiteQuery.release();
        }
    }
}
