/*
 * Executes the DAO's shared delete statement inside a Room transaction and returns Unit, so the
 * delete can run as a Callable.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class CouponStateDeleteCallable implements Callable {
    public final CouponStateDaoImpl2 dao;

    public CouponStateDeleteCallable(CouponStateDaoImpl2 couponStateDaoImpl2) {
        this.dao = couponStateDaoImpl2;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.deleteStatement.acquire();
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            // The statement is released after the transaction ends, whether it succeeded or
            // failed, so the DAO's pooled statement can be acquired again.
            this.dao.deleteStatement.release(acquire);
        }
    }
}
