/*
 * Loads at most one basket item by running a caller-supplied Room query and mapping its first row
 * back into an entity. The query is consumed: call closes the cursor and releases the query in
 * finally, so each call needs a freshly acquired query. Column text is turned back into encrypted
 * values and timestamps through the same converters the insert and update adapters use for
 * writing.
 */
package jp.co.lorrovia.data.scenes.selfpay.storage.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.EncryptedString;
import jp.co.lorrovia.data.storage.room.EncryptedValueConverters;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class BasketItemQueryCallable implements Callable<BasketItemEntity> {
    public final BasketItemDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BasketItemQueryCallable(BasketItemDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public BasketItemEntity call() {
        BasketItemEntity basketItemEntity;
        String string;
        String string2;
        RoomDatabase roomDatabase = this.dao.__db;
        OffsetDateTimeConverter dateTimeConverter = this.dao.dateTimeConverter;
        EncryptedValueConverters itemValueConverter = this.dao.itemValueConverter;
        // The false argument tells DBUtil not to copy the cursor into memory, and the null
        // argument passes no cancellation signal, so rows are read straight from the database
        // cursor.
        Cursor query = DBUtil.query(roomDatabase, this.query, false, null);
        try {
            // Columns are looked up by name, so a result missing any of the nine columns throws
            // IllegalArgumentException before any row is read. Column order in the SQL does not
            // matter.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "jan_code");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "product_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price_without_tax");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "scan_date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "count");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            // Only the first row is mapped and any further rows are ignored. An empty result
            // returns null instead of throwing.
            if (query.moveToFirst()) {
                // Each column is checked for NULL first, so a stored NULL reaches the converter as
                // null rather than as zero or an empty string.
                Long l = query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow));
                if (query.isNull(columnIndexOrThrow2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow2);
                }
                itemValueConverter.getClass();
                EncryptedString stringToEncryptedString = EncryptedValueConverters.stringToEncryptedString(string);
                if (query.isNull(columnIndexOrThrow3)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow3);
                }
                dateTimeConverter.getClass();
                // Arguments are passed in column order: id, jan code, product name, price, price
                // without tax, scan date, count, created and updated times.
                basketItemEntity = new BasketItemEntity(l, stringToEncryptedString, EncryptedValueConverters.stringToEncryptedString(string2), EncryptedValueConverters.stringToEncryptedLong(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4)), EncryptedValueConverters.stringToEncryptedLong(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)), EncryptedValueConverters.stringToEncryptedString(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)), EncryptedValueConverters.stringToEncryptedInt(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)), OffsetDateTimeConverter.parseDateTime(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8)), OffsetDateTimeConverter.parseDateTime(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9)));
            } else {
                basketItemEntity = null;
            }
            return basketItemEntity;
        } finally {
            // Closing the cursor and releasing the query both run even when mapping throws, and
            // releasing hands the query back to Room's shared pool.
            query.close();
            this.query.release();
        }
    }
}
