/*
 * Runs the SharedSQLiteStatement held in the DAO's deleteStatement field with a fixed service type
 * code bound to parameter 1. The delete runs inside a Room transaction, and the statement is
 * released back afterward whatever the outcome.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class OperationLogDeleteServiceCallable implements Callable {
    public final OperationLogDaoImpl dao;
    public final String serviceTypeCode;

    public OperationLogDeleteServiceCallable(OperationLogDaoImpl operationLogDaoImpl) {
        this.dao = operationLogDaoImpl;
        // The code is fixed here as "001"; the constructor takes no code from callers.
        this.serviceTypeCode = "001";
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement;
        RoomDatabase roomDatabase;
        SharedSQLiteStatement sharedSQLiteStatement2;
        sharedSQLiteStatement = dao.deleteStatement;
        sharedSQLiteStatement2 = dao.deleteStatement;
        // acquire() hands out the shared compiled statement, and the matching release in the
        // finally block returns it so later callers can reuse it.
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        if (this.serviceTypeCode == null) {
            supportSQLiteStatementAcquire.bindNull(1);
        } else {
            supportSQLiteStatementAcquire.bindString(1, this.serviceTypeCode);
        }
        roomDatabase = dao.database;
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back; on success it commits. Unit.INSTANCE gives Kotlin callers a Unit
        // result.
        roomDatabase.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs before release, so the statement is handed back only after the
            // transaction has closed.
            roomDatabase.endTransaction();
            sharedSQLiteStatement2.release(supportSQLiteStatementAcquire);
        }
    }
}
