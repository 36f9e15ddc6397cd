/*
 * Runs the topics DAO's shared delete-all statement inside one database transaction and returns
 * Kotlin's Unit singleton as the Callable result.
 */
package jp.co.lorrovia.data.scenes.topics.storage.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Deletes all topics inside a transaction.
class TopicsDeleteCallable implements Callable {
    public final TopicsDaoImpl holder;

    public TopicsDeleteCallable(final TopicsDaoImpl holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement deleteAllStatement = holder.deleteAllStatement;
        // Borrowed from the shared holder, this compiled statement has to be returned through
        // release after use.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        RoomDatabase database = holder.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Skipping this would make endTransaction roll the delete back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs whether or not the delete throws, ending the transaction and releasing the
            // statement so it can be reused.
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }
}
