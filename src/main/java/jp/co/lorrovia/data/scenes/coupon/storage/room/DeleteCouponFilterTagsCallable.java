/*
 * Empties the table behind the DAO's shared deleteStatement inside one transaction, and returns
 * Unit as the Callable's result.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteCouponFilterTagsCallable implements Callable<Unit> {
  public final CouponFilterTagDaoImpl dao;

  public DeleteCouponFilterTagsCallable(CouponFilterTagDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Unit call() {
    final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      _db.setTransactionSuccessful();
      kotlin.Unit _tmp = kotlin.Unit.INSTANCE;
      return _tmp;
    } finally {
      // endTransaction runs before release, so a throwing delete rolls back. The statement goes
      // back to the DAO for reuse on both success and failure.
      _db.endTransaction();
      dao.deleteStatement.release(_stmt);
    }
  }
}
