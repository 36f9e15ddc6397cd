/*
 * Supplies the SQL that removes every row of event_area_item_images; SharedSQLiteStatement
 * compiles it and lends it out through acquire and release.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class EventAreaItemImagesDeleteStatement extends SharedSQLiteStatement {
  public EventAreaItemImagesDeleteStatement(LaxDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM event_area_item_images";
    return _query;
  }
}
