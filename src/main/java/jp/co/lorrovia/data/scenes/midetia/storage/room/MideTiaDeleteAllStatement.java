/*
 * Shared Room statement that deletes every row of midetia_campaigns; it has no placeholders, so
 * callers acquire, execute and release it without binding.
 */
package jp.co.lorrovia.data.scenes.midetia.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class MideTiaDeleteAllStatement extends SharedSQLiteStatement {
  public MideTiaDeleteAllStatement(final LaxDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM midetia_campaigns");
    return sb.toString();
  }
}
