/*
 * Runs the DAO's shared delete-all statement for myboxes inside one database transaction and
 * returns Unit, so the work can be handed around as a Callable.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllMyboxesCallable implements Callable<Unit> {
    public final MyBoxDaoImpl dao;

    public DeleteAllMyboxesCallable(MyBoxDaoImpl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        // The statement is acquired before the transaction opens and handed back through release
        // in the finally block, so a later acquire can reuse it even when the delete throws.
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfDeleteAll;
        SharedSQLiteStatement sharedSQLiteStatement2 = this.dao.__preparedStmtOfDeleteAll;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Reached only after the delete returns; if executeUpdateDelete throws, endTransaction
            // below rolls the delete back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement2.release(acquire);
        }
    }
}
