/*
 * Supplies the SQL that removes every row of new_products, compiled and lent out by
 * SharedSQLiteStatement.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class NewProductDeleteStatement extends SharedSQLiteStatement {
  public NewProductDeleteStatement(LaxDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM new_products";
    return _query;
  }
}
