/*
 * Callable that inserts a list of notice entities through the DAO's insertion adapter inside one
 * transaction and returns Unit. If any insert throws, setTransactionSuccessful is skipped and
 * endTransaction rolls back every row of the batch.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class NoticeInsertAllCallable implements Callable {
  public final List<NoticeEntity> items;

  public final NoticeDaoImpl dao;

  public NoticeInsertAllCallable(final NoticeDaoImpl dao, final ArrayList<NoticeEntity> items) {
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object call() {
    final RoomDatabase __db = dao.database;
    __db.beginTransaction();
    try {
      dao.insertionAdapter.insert(items);
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
