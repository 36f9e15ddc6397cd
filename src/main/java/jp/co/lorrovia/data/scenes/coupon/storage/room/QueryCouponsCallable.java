/*
 * Runs a query the caller builds against the trial coupon DAO's database. Each cursor row is
 * mapped by TrialCouponDaoImpl.entityFromCursor, and the entities are returned in cursor order; no
 * rows gives an empty list.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class QueryCouponsCallable implements Callable<List<TrialCouponItemEntity>> {
  public final SupportSQLiteQuery query;

  public final TrialCouponDaoImpl dao;

  public QueryCouponsCallable(TrialCouponDaoImpl dao, SimpleSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final List<TrialCouponItemEntity> call() {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Presizing the list to the cursor's row count avoids regrowth, and a count of 0 is valid.
      final List<TrialCouponItemEntity> _result = new ArrayList<TrialCouponItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(TrialCouponDaoImpl.entityFromCursor(dao, _cursor));
      }
      return _result;
    } finally {
      // The cursor is closed even when mapping a row throws.
      _cursor.close();
    }
  }
}
