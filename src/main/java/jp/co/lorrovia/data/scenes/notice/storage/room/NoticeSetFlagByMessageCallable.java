package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Marks every row with the given message_id as read: read_flg=1 at index 1, the message_id at index 2.
 * A null message_id is bound as NULL, which matches no row.
 */
class NoticeSetFlagByMessageCallable implements Callable<Unit> {
    public final NoticeDaoImpl dao;

    public final String messageId;

    public NoticeSetFlagByMessageCallable(final NoticeDaoImpl dao, final String messageId) {
        this.dao = dao;
        this.messageId = messageId;
    }

    @Override
    public final Unit call() {
        // The shared statement is released in finally, after the transaction ends, so the next
        // call can take it again.
        final SupportSQLiteStatement _stmt = dao.publisherDeleteStatement.acquire();
        _stmt.bindLong(1, 1);
        if (messageId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, messageId);
        }
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.publisherDeleteStatement.release(_stmt);
        }
    }
}
