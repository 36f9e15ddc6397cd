/*
 * Shared Room statement that removes every row from the notifications table; it takes no
 * arguments, so it is acquired, executed and released without binding.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class NoticeDeleteAllStatement extends SharedSQLiteStatement {
  public NoticeDeleteAllStatement(final LaxDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM notifications");
    return sb.toString();
  }
}
