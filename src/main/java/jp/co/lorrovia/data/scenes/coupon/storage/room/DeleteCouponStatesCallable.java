/*
 * Runs the dao's shared delete statement once inside a transaction and returns Unit, so Kotlin
 * callers see a call with no result value. The statement is acquired before the transaction begins
 * and released only after the transaction ends, so the compiled statement is held for the whole
 * write.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteCouponStatesCallable implements Callable<Unit> {
    public final CouponFilterTagDaoImpl dao;

    public DeleteCouponStatesCallable(CouponFilterTagDaoImpl couponFilterTagDaoImpl) {
        this.dao = couponFilterTagDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        CouponFilterTagDaoImpl couponFilterTagDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = couponFilterTagDaoImpl.deleteStatement;
        SharedSQLiteStatement sharedSQLiteStatement2 = couponFilterTagDaoImpl.deleteStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = couponFilterTagDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement2.release(acquire);
        }
    }
}
