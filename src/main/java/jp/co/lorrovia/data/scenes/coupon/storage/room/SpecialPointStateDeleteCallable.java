/*
 * Executes the coupon DAO's shared delete statement inside a Room transaction and returns Unit, so
 * the delete can run as a Callable.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class SpecialPointStateDeleteCallable implements Callable {
    public final CouponDaoImpl dao;

    public SpecialPointStateDeleteCallable(CouponDaoImpl couponDaoImpl) {
        this.dao = couponDaoImpl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.deleteStatement.acquire();
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        // If executeUpdateDelete throws, the transaction is never marked successful and
        // endTransaction rolls it back. The statement is still released to the DAO in finally.
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            this.dao.deleteStatement.release(acquire);
        }
    }
}
