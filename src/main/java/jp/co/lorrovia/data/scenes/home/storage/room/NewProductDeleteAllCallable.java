/*
 * Runs the owning NewProductDaoImpl's shared delete statement inside one transaction and returns
 * Unit for Kotlin callers, borrowing the DAO's database and statement instead of holding its own.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NewProductDeleteAllCallable implements Callable<Unit> {
  public final NewProductDaoImpl dao;

  public NewProductDeleteAllCallable(NewProductDaoImpl dao) {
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
