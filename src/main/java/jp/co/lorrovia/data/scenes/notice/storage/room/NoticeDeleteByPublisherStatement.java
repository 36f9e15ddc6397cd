/*
 * Shared Room statement deleting every notification whose publisher equals the one bound value;
 * with SQL equality, binding NULL matches no rows.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class NoticeDeleteByPublisherStatement extends SharedSQLiteStatement {
  public NoticeDeleteByPublisherStatement(final LaxDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM notifications WHERE publisher=?");
    return sb.toString();
  }
}
