/*
 * Runs any SimpleSQLiteQuery against the flyer coupon DAO's database and returns each resulting
 * row as an entity. The cursor is closed in all cases, including when mapping a row throws.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
class FlyerCouponQueryCallable implements Callable<List<FlyerCouponItemEntity>> {

    public final SupportSQLiteQuery query;

    public final FlyerCouponDaoImpl dao;

    public FlyerCouponQueryCallable(final FlyerCouponDaoImpl dao,
            final SimpleSQLiteQuery simpleSQLiteQuery) {
        this.dao = dao;
        this.query = simpleSQLiteQuery;
    }

    @Override
    public List<FlyerCouponItemEntity> call() {
        // maybeCopy is false and no cancellation signal is passed, so rows are read directly from
        // the live cursor.
        final Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            final List<FlyerCouponItemEntity> result = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                final FlyerCouponItemEntity item;
                // Mapping the cursor's current row is left to the DAO's readEntity; a query with
                // no rows yields an empty list, not null.
                item = FlyerCouponDaoImpl.readEntity(dao, cursor);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
