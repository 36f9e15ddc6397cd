/*
 * Shared Room statement setting existing_flg to placeholder 1 on notifications whose message_id
 * equals placeholder 2; rows with a NULL message_id are never matched.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class NoticeUpdateExistingFlagStatement extends SharedSQLiteStatement {
  public NoticeUpdateExistingFlagStatement(final LaxDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final StringBuilder sb = new StringBuilder();
    sb.append("UPDATE notifications SET existing_flg=? WHERE message_id=?");
    return sb.toString();
  }
}
