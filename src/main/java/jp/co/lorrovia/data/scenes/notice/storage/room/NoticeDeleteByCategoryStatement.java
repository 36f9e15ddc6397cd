/*
 * Shared Room statement deleting notifications whose message_id is NULL and whose category equals
 * placeholder 1; rows carrying a message_id are kept whatever their category.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class NoticeDeleteByCategoryStatement extends SharedSQLiteStatement {
  public NoticeDeleteByCategoryStatement(final LaxDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM notifications WHERE (message_id IS NULL AND category=?)");
    return sb.toString();
  }
}
