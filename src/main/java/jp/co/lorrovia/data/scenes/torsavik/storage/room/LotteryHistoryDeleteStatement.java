/*
 * Supplies the SQL that removes every row of torsavik_lottery_histories, compiled and lent out by
 * SharedSQLiteStatement.
 */
package jp.co.lorrovia.data.scenes.torsavik.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class LotteryHistoryDeleteStatement extends SharedSQLiteStatement {
  public LotteryHistoryDeleteStatement(LaxDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM torsavik_lottery_histories";
    return _query;
  }
}
