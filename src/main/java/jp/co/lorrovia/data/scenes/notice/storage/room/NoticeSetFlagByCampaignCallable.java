package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Marks every row with the given message_id as still existing: existing_flg=1 at index 1, the
 * message_id at index 2. Rows never marked keep existing_flg 0 and are what getNotExisting reads.
 * A null message_id is bound as NULL, which matches no row.
 */
class NoticeSetFlagByCampaignCallable implements Callable<Unit> {
    public final NoticeDaoImpl dao;

    public final String messageId;

    public NoticeSetFlagByCampaignCallable(final NoticeDaoImpl dao, final String messageId) {
        this.dao = dao;
        this.messageId = messageId;
    }

    @Override
    public final Unit call() {
        // The shared statement is released in finally, after the transaction ends, so the next
        // call can take it again.
        final SupportSQLiteStatement _stmt = dao.idUpdateStatement.acquire();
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
            dao.idUpdateStatement.release(_stmt);
        }
    }
}
