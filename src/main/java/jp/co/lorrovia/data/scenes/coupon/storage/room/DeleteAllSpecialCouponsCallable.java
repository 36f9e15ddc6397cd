/*
 * A Callable that runs the dao's special_coupons delete once. It returns Kotlin's Unit so that it
 * fits Callable<Unit>.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Clears special_coupons through the dao's shared delete statement inside one transaction.
 */
class DeleteAllSpecialCouponsCallable implements Callable<Unit> {
    public final SpecialCouponDao2 dao;

    public DeleteAllSpecialCouponsCallable(SpecialCouponDao2 dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement statement = this.dao.__deleceSpecialCouponsStatement;
        SupportSQLiteStatement acquire = statement.acquire();
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            // Released after the transaction ends, so the next call can acquire the shared
            // statement again.
            statement.release(acquire);
        }
    }
}
