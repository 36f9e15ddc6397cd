/*
 * Executes one prepared query against the dao's database and returns the mapped rows in cursor
 * order. No transaction wraps the read.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a caller-built SimpleSQLiteQuery over special_coupons; entityFromCursor maps each row and
 * reads any missing column as null.
 */
class SpecialCouponRawQueryCallable implements Callable<List<SpecialCouponItemEntity>> {
    public final SpecialCouponDao2 dao;
    public final SupportSQLiteQuery query;

    public SpecialCouponRawQueryCallable(SpecialCouponDao2 dao, SimpleSQLiteQuery simpleSQLiteQuery) {
        this.dao = dao;
        this.query = simpleSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<SpecialCouponItemEntity> call() {
        List<SpecialCouponItemEntity> _result;
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Presized to the row count. A query with no matches returns an empty list, not null.
            _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                _result.add(SpecialCouponDao2.entityFromCursor(this.dao, cursor));
            }
            return _result;
        } finally {
            // Closed in finally, so an exception while mapping a row does not leave the cursor
            // open.
            cursor.close();
        }
    }
}
