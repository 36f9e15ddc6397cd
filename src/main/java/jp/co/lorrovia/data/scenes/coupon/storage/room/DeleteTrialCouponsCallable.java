/*
 * Clears the table behind the DAO's shared clearStatement inside one transaction, and returns Unit
 * as the Callable's result.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteTrialCouponsCallable implements Callable<Unit> {
  public final TrialCouponDaoImpl dao;

  public DeleteTrialCouponsCallable(TrialCouponDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Unit call() {
    final SupportSQLiteStatement _stmt = dao.clearStatement.acquire();
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      _db.setTransactionSuccessful();
      kotlin.Unit _tmp = kotlin.Unit.INSTANCE;
      return _tmp;
    } finally {
      // Without setTransactionSuccessful, which is skipped when the delete throws, this rolls
      // back. The release always hands the statement back for reuse.
      _db.endTransaction();
      dao.clearStatement.release(_stmt);
    }
  }
}
