/*
 * Reusable Room statement that empties the special_points table; the query has no WHERE clause and
 * no placeholders, so nothing needs binding.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteSpecialPointsStatement extends SharedSQLiteStatement {
  public DeleteSpecialPointsStatement(LaxDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
        final String _query = "DELETE FROM special_points";
        return _query;
  }
}
