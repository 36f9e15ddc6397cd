/*
 * Runs the DAO's shared delete-all statement inside one database transaction and returns Kotlin's
 * Unit singleton as the Callable result.
 */
package jp.co.lorrovia.data.scenes.termsrevision.storage.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Deletes all terms revisions inside a transaction.
class TermsRevisionDeleteCallable implements Callable {
    public final TermsRevisionDaoImpl holder;

    public TermsRevisionDeleteCallable(final TermsRevisionDaoImpl holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement deleteAllStatement = holder.deleteAllStatement;
        // The compiled statement is borrowed from the shared holder and has to be handed back
        // through release once the delete is done.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        RoomDatabase database = holder.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without marking success here, endTransaction would roll the delete back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even when the delete throws, so the transaction always ends, rolling back
            // unless marked successful, and the statement is always released for reuse.
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }
}
