/*
 * Shared Room statement deleting every notification that has a non-null message_id, while rows
 * without a message_id are left untouched.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class NoticeDeleteMessagesStatement extends SharedSQLiteStatement {
  public NoticeDeleteMessagesStatement(final LaxDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM notifications WHERE (message_id IS NOT NULL)");
    return sb.toString();
  }
}
