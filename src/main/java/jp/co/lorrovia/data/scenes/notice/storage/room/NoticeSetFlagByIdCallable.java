package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Marks the row with the given id as read: read_flg=1 at index 1, the id at index 2.
 */
class NoticeSetFlagByIdCallable implements Callable<Unit> {
    public final NoticeDaoImpl dao;

    public final int id;

    public NoticeSetFlagByIdCallable(final NoticeDaoImpl dao, final int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Unit call() {
        // The shared statement is released in finally, after the transaction ends, so the next
        // call can take it again.
        final SupportSQLiteStatement _stmt = dao.readFlagUpdateStatement.acquire();
        _stmt.bindLong(1, 1);
        _stmt.bindLong(2, id);
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.readFlagUpdateStatement.release(_stmt);
        }
    }
}
