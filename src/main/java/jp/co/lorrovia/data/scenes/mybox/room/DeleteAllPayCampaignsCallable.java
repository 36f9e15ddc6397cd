/*
 * Runs the statement NortaRioDao2 returns from getDeleteAllStatement inside one transaction on the
 * DAO's database and returns Unit.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllPayCampaignsCallable implements Callable<Unit> {
    public final NortaRioDao2 dao;

    public DeleteAllPayCampaignsCallable(NortaRioDao2 dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.getDeleteAllStatement();
        SharedSQLiteStatement sharedSQLiteStatement2 = this.dao.getDeleteAllStatement();
        // Acquired before beginTransaction and released in finally, so the statement goes back to
        // the DAO even when the transaction or the delete fails.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = this.dao.getDatabase();
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Only this call makes endTransaction commit; it runs only after executeUpdateDelete
            // has returned without throwing.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement2.release(acquire);
        }
    }
}
