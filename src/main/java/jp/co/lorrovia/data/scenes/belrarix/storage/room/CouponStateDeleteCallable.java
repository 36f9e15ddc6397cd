/*
 * Runs BelraRixStateDaoImpl's shared deleteAllStatement once inside a transaction on its database
 * and returns Unit; the statement is acquired before the transaction starts and released only
 * after endTransaction, on success or failure.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class CouponStateDeleteCallable implements Callable<Unit> {
    public final BelraRixStateDaoImpl dao;

    public CouponStateDeleteCallable(BelraRixStateDaoImpl belraRixStateDaoImpl) {
        this.dao = belraRixStateDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SupportSQLiteStatement acquire = this.dao.deleteAllStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Commits if marked successful above, otherwise rolls back the delete.
            this.dao.database.endTransaction();
            this.dao.deleteAllStatement.release(acquire);
        }
    }
}
