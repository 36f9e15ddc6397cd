/*
 * Runs the DAO's shared deleteAllStatement once inside a transaction on the DAO's database and
 * returns Unit; the statement is acquired before the transaction begins and released after it
 * ends, whether the delete succeeds or throws.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class BelraRixDeleteCallable implements Callable<Unit> {
    public final BelraRixDaoImpl dao;

    public BelraRixDeleteCallable(BelraRixDaoImpl belraRixDaoImpl) {
        this.dao = belraRixDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SupportSQLiteStatement acquire = this.dao.deleteAllStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllStatement.release(acquire);
        }
    }
}
