/*
 * Callable that runs the DAO's shared delete statement inside a transaction and returns Unit. It
 * acquires the statement, executes it and marks the transaction successful before returning.
 */
package jp.co.lorrovia.data.scenes.midetia.storage.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class MideTiaDeleteAllCallable implements Callable {
  public final MideTiaCampaignDaoImpl dao;

  public MideTiaDeleteAllCallable(final MideTiaCampaignDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() {
    final SharedSQLiteStatement _stmtDeleteAll = dao.deleteStatement;
    final SharedSQLiteStatement _internalDeleteStmt = dao.deleteStatement;
    final SupportSQLiteStatement _stmt = _stmtDeleteAll.acquire();
    final RoomDatabase __db = dao.database;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // If the delete throws, the transaction is ended without being marked successful and so
      // rolls back, and the statement is still released for reuse.
      __db.endTransaction();
      _internalDeleteStmt.release(_stmt);
    }
  }
}
