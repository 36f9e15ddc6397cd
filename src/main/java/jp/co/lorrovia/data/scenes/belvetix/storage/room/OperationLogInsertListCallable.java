/*
 * Inserts a whole list of entities through the DAO's insertionAdapter inside a single Room
 * transaction and returns Kotlin's Unit.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class OperationLogInsertListCallable implements Callable {
    public final OperationLogDaoImpl dao;
    public final List entities;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase;
        roomDatabase = dao.database;
        // The batch shares one transaction, so an exception on any row skips
        // setTransactionSuccessful. endTransaction then rolls back the whole list, and no row of
        // it is stored.
        roomDatabase.beginTransaction();
        try {
            dao.insertionAdapter.insert(this.entities);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public OperationLogInsertListCallable(OperationLogDaoImpl operationLogDaoImpl, List list) {
        this.dao = operationLogDaoImpl;
        this.entities = list;
    }
}
