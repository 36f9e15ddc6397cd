/*
 * Clears rows by running the flyer-coupon DAO's shared delete-all statement inside one
 * transaction, and returns Unit so Kotlin callers get a Unit result.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeletePointGroupsCallable implements Callable<Unit> {
    public final FlyerCouponDaoImpl dao;

    public DeletePointGroupsCallable(FlyerCouponDaoImpl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        FlyerCouponDaoImpl flyerCouponDao = this.dao;
        // Both locals refer to the same shared statement; one is used to acquire it and the other
        // to release it.
        SharedSQLiteStatement sharedSQLiteStatement = flyerCouponDao.deleteAllStatement;
        SharedSQLiteStatement sharedSQLiteStatement2 = flyerCouponDao.deleteAllStatement;
        SupportSQLiteStatement compiledStatement = sharedSQLiteStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            compiledStatement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Released after the transaction ends so Room can hand the compiled statement to the
            // next caller.
            sharedSQLiteStatement2.release(compiledStatement);
        }
    }
}
