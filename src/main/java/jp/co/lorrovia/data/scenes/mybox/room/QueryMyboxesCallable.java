/*
 * Runs a prepared myboxes query and maps each cursor row into a MyBoxItemEntity, parsing the two
 * timestamp columns through the DAO's converter. The query arrives bound from the caller; call()
 * closes the cursor and releases the query whether mapping succeeds or throws.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class QueryMyboxesCallable implements Callable<List<MyBoxItemEntity>> {
    /**
     * Released in call()'s finally block, which returns it to Room's query pool, so each instance
     * serves a single call().
     */
    public final RoomSQLiteQuery sqlQuery;
    public final MyBoxDaoImpl dao;

    public QueryMyboxesCallable(MyBoxDaoImpl myBoxDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = myBoxDaoImpl;
        this.sqlQuery = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<MyBoxItemEntity> call() {
        // false means the cursor is not copied into memory first; null passes no cancellation
        // signal.
        Cursor query = DBUtil.query(this.dao.__db, this.sqlQuery, false, null);
        try {
            // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow
            // throws if the result lacks a column, so the query must select all eight names.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "coupon_type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "coupon_code");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "request_no");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "deal_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "limited_at");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            // Pre-sized to the row count; an empty result gives an empty list, never null.
            ArrayList<MyBoxItemEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // isNull is checked first, so SQL NULL becomes Java null instead of getInt's 0; an
                // id of 12 becomes Integer 12.
                Integer valueOf = query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow));
                String string4 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string5 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string6 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string7 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string8 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                // The raw text, possibly null, goes to parseDateTime; what it yields for null
                // depends on the converter.
                OffsetDateTime parseDateTime = this.dao.__offsetDateTimeConverter.parseDateTime(string);
                String string2 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                OffsetDateTime parseDateTime2 = this.dao.__offsetDateTimeConverter.parseDateTime(string2);
                arrayList.add(new MyBoxItemEntity(valueOf, string4, string5, string6, string7, string8, parseDateTime, parseDateTime2));
            }
            return arrayList;
        } finally {
            // Runs on success and on exception alike: the cursor is closed first, then the query
            // released.
            query.close();
            this.sqlQuery.release();
        }
    }
}
