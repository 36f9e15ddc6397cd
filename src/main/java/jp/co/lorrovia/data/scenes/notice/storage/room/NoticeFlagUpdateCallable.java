package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the rows whose publisher is "1", the same publisher getByPublisher reads, so a fresh
 * batch of that publisher can replace them.
 */
class NoticeFlagUpdateCallable implements Callable<Unit> {
    public final NoticeDaoImpl dao;

    public NoticeFlagUpdateCallable(final NoticeDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() {
        // The shared statement is released in finally, after the transaction ends, so the next
        // call can take it again.
        final SupportSQLiteStatement _stmt = dao.flagUpdateStatement.acquire();
        _stmt.bindString(1, "1");
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.flagUpdateStatement.release(_stmt);
        }
    }
}
