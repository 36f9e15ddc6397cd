/*
 * Clears rows by running the coupon-state DAO's shared delete-all statement within a single
 * transaction, and returns Unit for Kotlin callers.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeletePointStatesCallable implements Callable<Unit> {
    public final CouponStateDaoImpl dao;

    public DeletePointStatesCallable(CouponStateDaoImpl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        CouponStateDaoImpl couponStateDao = this.dao;
        // Both locals name the same shared statement; acquire and release must pair on it.
        SharedSQLiteStatement sharedSQLiteStatement = couponStateDao.deleteAllStatement;
        SharedSQLiteStatement sharedSQLiteStatement2 = couponStateDao.deleteAllStatement;
        SupportSQLiteStatement compiledStatement = sharedSQLiteStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            compiledStatement.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped and endTransaction discards the
            // delete.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Returning the compiled statement lets later delete calls reuse it instead of
            // compiling a new one.
            sharedSQLiteStatement2.release(compiledStatement);
        }
    }
}
