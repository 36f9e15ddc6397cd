/*
 * Runs a caller-built SQL query on the flyer-coupon DAO's database and collects one
 * FlyerCouponItemEntity per row, leaving the column reading to FlyerCouponDaoImpl.readEntity.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class FlyerCouponRawQueryCallable implements Callable<List<FlyerCouponItemEntity>> {
    public final FlyerCouponDaoImpl dao;
    /**
     * Held as the general query type, although the constructor accepts only a SimpleSQLiteQuery.
     */
    public final SupportSQLiteQuery query;

    public FlyerCouponRawQueryCallable(FlyerCouponDaoImpl dao, SimpleSQLiteQuery simpleSQLiteQuery) {
        this.dao = dao;
        this.query = simpleSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<FlyerCouponItemEntity> call() {
        List<FlyerCouponItemEntity> _result;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // readEntity receives the DAO and the cursor already moved to the current row.
                _result.add(FlyerCouponDaoImpl.readEntity(this.dao, cursor));
            }
            return _result;
        } finally {
            // Only the cursor is closed; a SimpleSQLiteQuery is not pooled, so there is nothing to
            // release.
            cursor.close();
        }
    }
}
