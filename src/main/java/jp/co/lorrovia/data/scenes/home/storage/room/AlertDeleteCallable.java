/*
 * Runs the alert DAO's shared delete statement inside one database transaction and returns
 * Kotlin's Unit, so a coroutine-based Room call can execute it. The statement and the database
 * both come from the DAO it holds.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AlertDeleteCallable implements Callable<Unit> {
    public final AlertDaoImpl dao;

    public AlertDeleteCallable(AlertDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() {
        // The statement is acquired before the transaction starts, so the finally block can always
        // hand it back.
        SupportSQLiteStatement acquire = this.dao.deleteStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls the delete back, so a
            // failing delete leaves the table as it was. Releasing the statement afterwards lets
            // later calls reuse the same compiled statement.
            this.dao.database.endTransaction();
            this.dao.deleteStatement.release(acquire);
        }
    }
}
