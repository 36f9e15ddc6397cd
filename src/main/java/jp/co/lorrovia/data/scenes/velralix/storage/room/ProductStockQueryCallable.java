/*
 * Runs a prepared Room query and maps each row to a CartStock built from three columns read by
 * position. The cursor is closed and the query released when call finishes, even if mapping
 * throws.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ProductStockQueryCallable implements Callable<List<CartStock>> {

    /**
     * Bound query that call releases back to Room, so one instance serves one call.
     */
    public final RoomSQLiteQuery roomQuery;
    public final ProductStockDaoImpl dao;

    public ProductStockQueryCallable(ProductStockDaoImpl productStockDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = productStockDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<CartStock> call() {
        RoomDatabase roomDatabase;
        String productCd;
        roomDatabase = this.dao.__db;
        // Runs directly on the DAO's database, with no cursor copy and no cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, this.roomQuery, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Columns are read by index, so the SELECT must return product code, an integer,
                // and a flag in that order. A NULL product code becomes Java null.
                if (query.isNull(0)) {
                    productCd = null;
                } else {
                    productCd = query.getString(0);
                }
                // Any nonzero value in the third column counts as true; for example 0 gives false
                // and 1 or 2 give true.
                arrayList.add(new CartStock(productCd, query.getInt(1), query.getInt(2) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            this.roomQuery.release();
        }
    }
}
