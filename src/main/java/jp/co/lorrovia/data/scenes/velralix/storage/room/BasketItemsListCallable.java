/*
 * Loads basket rows for Room. call runs the prepared query on the owning DAO's database and reads
 * each row's fifteen columns by name. It rebuilds the encrypted fields with
 * EncryptedValueConverters and the timestamps with the DAO's OffsetDateTimeConverter, then
 * collects the LsoBasketItemEntity objects in cursor order. The cursor is closed and the query
 * released in a finally block even when mapping throws, so an instance serves a single call.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.EncryptedInt;
import jp.co.lorrovia.data.storage.room.EncryptedLong;
import jp.co.lorrovia.data.storage.room.EncryptedString;
import jp.co.lorrovia.data.storage.room.EncryptedValueConverters;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class BasketItemsListCallable implements Callable<List<LsoBasketItemEntity>> {

    /**
     * Prepared query with its arguments already bound; call releases it back to Room, so it must
     * not be used after call returns.
     */
    public final RoomSQLiteQuery roomQuery;
    /**
     * Supplies the database and both converters, which are read at the start of each call.
     */
    public final BasketItemDaoImpl dao;

    public BasketItemsListCallable(BasketItemDaoImpl basketItemDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = basketItemDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<LsoBasketItemEntity> call() {
        RoomDatabase roomDatabase = this.dao.database;
        OffsetDateTimeConverter offsetDateTimeConverter = this.dao.dateConverter;
        EncryptedValueConverters encryptedValueConverters = this.dao.converters;
        // Passing false and null runs the query directly, with no copied cursor and no
        // cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, this.roomQuery, false, null);
        try {
            // Columns are looked up by name, so the SELECT may list them in any order. All fifteen
            // must be present, though, or getColumnIndexOrThrow throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "product_cd");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "count");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "product_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail_url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "category");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "coupon_cd");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "discount_amount");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "is_discount_applied");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "bonuspoint_amount");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "is_bonuspoint_applied");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "product_reserve_end");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            // The list is sized from the row count, so an empty result gives an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id is read with getLong and has no null check, unlike every other column.
                long id = query.getLong(columnIndexOrThrow);
                // Each text column is checked with isNull first, so a SQL NULL reaches the
                // converter as a Java null instead of being read with getString.
                String productCd = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                EncryptedString stringToEncryptedString = encryptedValueConverters.stringToEncryptedString(productCd);
                // The insertion adapter stored numbers and flags as converted text. They are
                // therefore read with getString and decoded by the matching converter, not read
                // with getInt or getLong.
                EncryptedInt stringToEncryptedInt = EncryptedValueConverters.stringToEncryptedInt(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                EncryptedString stringToEncryptedString2 = EncryptedValueConverters.stringToEncryptedString(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                EncryptedLong stringToEncryptedLong = EncryptedValueConverters.stringToEncryptedLong(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                EncryptedString stringToEncryptedString3 = EncryptedValueConverters.stringToEncryptedString(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                EncryptedString stringToEncryptedString4 = EncryptedValueConverters.stringToEncryptedString(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                EncryptedString stringToEncryptedString5 = EncryptedValueConverters.stringToEncryptedString(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                EncryptedLong stringToEncryptedLong2 = EncryptedValueConverters.stringToEncryptedLong(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                EncryptedInt stringToEncryptedInt2 = EncryptedValueConverters.stringToEncryptedInt(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                EncryptedLong stringToEncryptedLong3 = EncryptedValueConverters.stringToEncryptedLong(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                EncryptedInt stringToEncryptedInt3 = EncryptedValueConverters.stringToEncryptedInt(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                EncryptedString stringToEncryptedString6 = EncryptedValueConverters.stringToEncryptedString(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                String createdAt = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                // The constructor arguments below must follow LsoBasketItemEntity's parameter
                // order, from id first to the parsed updatedAt last, matching the column order the
                // insertion adapter writes.
                OffsetDateTime parseDateTime = offsetDateTimeConverter.parseDateTime(createdAt);
                String updatedAt = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                arrayList.add(new LsoBasketItemEntity(id, stringToEncryptedString, stringToEncryptedInt, stringToEncryptedString2, stringToEncryptedLong, stringToEncryptedString3, stringToEncryptedString4, stringToEncryptedString5, stringToEncryptedLong2, stringToEncryptedInt2, stringToEncryptedLong3, stringToEncryptedInt3, stringToEncryptedString6, parseDateTime, offsetDateTimeConverter.parseDateTime(updatedAt)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released. release then hands the query back
            // to Room's shared pool, which is why call cannot be repeated on the same instance.
            query.close();
            this.roomQuery.release();
        }
    }
}
