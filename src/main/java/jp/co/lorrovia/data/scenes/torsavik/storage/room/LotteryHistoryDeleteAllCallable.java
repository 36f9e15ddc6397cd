/*
 * Runs the owning LotteryHistoryDaoImpl's shared delete statement inside one transaction and
 * returns Unit for Kotlin callers, borrowing the DAO's database and statement rather than holding
 * its own.
 */
package jp.co.lorrovia.data.scenes.torsavik.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class LotteryHistoryDeleteAllCallable implements Callable<Unit> {
  public final LotteryHistoryDaoImpl dao;

  public LotteryHistoryDeleteAllCallable(LotteryHistoryDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // The transaction ends before the statement is released, the reverse of the
      // acquire-then-begin order above.
      dao.database.endTransaction();
      dao.deleteStatement.release(_stmt);
    }
  }
}
