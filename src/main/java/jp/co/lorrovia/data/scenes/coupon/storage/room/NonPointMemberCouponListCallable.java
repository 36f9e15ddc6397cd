/*
 * Runs a raw query supplied by the caller against the DAO's database and turns every row into an
 * entity through NonPointMemberCouponDaoImpl.entityFromCursor. The entities are returned as a list
 * in cursor order.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class NonPointMemberCouponListCallable implements Callable {
    public final NonPointMemberCouponDaoImpl dao;
    public final SupportSQLiteQuery supportSQLiteQuery;

    public NonPointMemberCouponListCallable(NonPointMemberCouponDaoImpl nonPointMemberCouponDaoImpl, SimpleSQLiteQuery simpleSQLiteQuery) {
        this.dao = nonPointMemberCouponDaoImpl;
        this.supportSQLiteQuery = simpleSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.supportSQLiteQuery, false, null);
        try {
            // The list is presized from the cursor's row count. An empty result returns an empty
            // list, not null.
            ArrayList arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(NonPointMemberCouponDaoImpl.entityFromCursor(this.dao, query));
            }
            return arrayList;
        } finally {
            // The cursor is closed even if mapping a row throws.
            query.close();
        }
    }
}
