/*
 * Shared Room statement setting read_flg to placeholder 1 on rows whose id equals placeholder 2,
 * selecting by id rather than message_id.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class NoticeUpdateReadByIdStatement extends SharedSQLiteStatement {
  public NoticeUpdateReadByIdStatement(final LaxDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final StringBuilder sb = new StringBuilder();
    sb.append("UPDATE notifications SET read_flg=? WHERE id=?");
    return sb.toString();
  }
}
