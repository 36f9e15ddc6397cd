/*
 * Shared Room statement that sets stamp_count and mypage_url on rows matching a kikaku_no; callers
 * bind the count to 1, the URL to 2 and kikaku_no to 3.
 */
package jp.co.lorrovia.data.scenes.midetia.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class MideTiaUpdateCountStatement extends SharedSQLiteStatement {
  public MideTiaUpdateCountStatement(final LaxDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final StringBuilder sb = new StringBuilder();
    sb.append("UPDATE midetia_campaigns SET stamp_count = ?, mypage_url = ? WHERE kikaku_no = ?");
    return sb.toString();
  }
}
