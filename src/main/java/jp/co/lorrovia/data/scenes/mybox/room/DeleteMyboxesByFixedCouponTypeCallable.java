/*
 * Deletes myboxes rows for the coupon type given at construction, using the statement in the DAO
 * field __preparedStmtOfDeleteByCouponType inside one transaction, and returns Unit.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteMyboxesByFixedCouponTypeCallable implements Callable<Unit> {
    public final String couponType;
    public final MyBoxDaoImpl dao;

    public DeleteMyboxesByFixedCouponTypeCallable(MyBoxDaoImpl dao, String couponType) {
        this.dao = dao;
        // The caller's type is non-null, so parameter 1 is bound with bindString and never as NULL.
        this.couponType = couponType;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfDeleteByCouponType;
        SharedSQLiteStatement sharedSQLiteStatement2 = this.dao.__preparedStmtOfDeleteByCouponType;
        // Parameter 1 is bound before the transaction opens; a null couponType takes the bindNull
        // branch instead of bindString.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        String str = this.couponType;
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = this.dao.__db;
        // The delete is committed only if setTransactionSuccessful is reached; on an exception
        // endTransaction rolls it back, and the finally block still returns the statement to the
        // DAO.
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement2.release(acquire);
        }
    }
}
