/*
 * Shared Room statement setting read_flg to placeholder 1 for every notification whose message_id
 * equals placeholder 2; rows lacking a message_id are never touched.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class NoticeUpdateReadByMessageIdStatement extends SharedSQLiteStatement {
  public NoticeUpdateReadByMessageIdStatement(final LaxDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final StringBuilder sb = new StringBuilder();
    sb.append("UPDATE notifications SET read_flg=? WHERE message_id=?");
    return sb.toString();
  }
}
