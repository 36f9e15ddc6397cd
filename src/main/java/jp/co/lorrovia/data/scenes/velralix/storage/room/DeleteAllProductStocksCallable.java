/*
 * Clears the product_stocks table inside a Room transaction using the DAO's shared delete-all
 * statement. A successful call returns Kotlin's Unit.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllProductStocksCallable implements Callable<Unit> {
    /**
     * DAO supplying the shared statement and the database the transaction runs on.
     */
    public final ProductStockDaoImpl dao;

    public DeleteAllProductStocksCallable(ProductStockDaoImpl productStockDaoImpl) {
        this.dao = productStockDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        RoomDatabase roomDatabase;
        RoomDatabase roomDatabase2;
        // Both locals hold the same shared statement: one acquires it and the other releases it.
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteAllStatement;
        SharedSQLiteStatement sharedSQLiteStatement2 = this.dao.deleteAllStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // delete back and the exception propagates.
            acquire.executeUpdateDelete();
            roomDatabase2 = this.dao.database;
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The finally block always ends the transaction and returns the acquired statement.
            // Skipping release would keep the shared statement locked for later callers.
            roomDatabase2 = this.dao.database;
            roomDatabase2.endTransaction();
            sharedSQLiteStatement2.release(acquire);
        }
    }
}
