/*
 * Deletes the myboxes rows matching four key values through the DAO's __preparedStmtOfDeleteByKeys
 * statement inside one transaction, and returns how many rows were removed.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DeleteMyboxesByKeysCallable implements Callable<Integer> {
    public final String couponCode;
    public final String couponType;
    public final String dealId;
    public final String requestNo;
    public final MyBoxDaoImpl dao;

    /**
     * Arguments arrive as couponType, str, str2, str3 and are stored as couponType, couponCode,
     * requestNo and dealId, so callers must pass them in that order.
     */
    public DeleteMyboxesByKeysCallable(MyBoxDaoImpl dao, String couponType, String str, String str2, String str3) {
        this.dao = dao;
        this.couponType = couponType;
        this.couponCode = str;
        this.requestNo = str2;
        this.dealId = str3;
    }

    @Override // java.util.concurrent.Callable
    public final Integer call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfDeleteByKeys;
        SharedSQLiteStatement sharedSQLiteStatement2 = this.dao.__preparedStmtOfDeleteByKeys;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Keys are bound by position, 1 to 4 as type, code, request number, deal id, so the
        // statement's placeholders must follow that order; a null key is bound as NULL, and with =
        // comparisons a NULL never matches, so such a call deletes nothing.
        String str = this.couponType;
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        String str2 = this.couponCode;
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        String str3 = this.requestNo;
        if (str3 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str3);
        }
        String str4 = this.dealId;
        if (str4 == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, str4);
        }
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            // executeUpdateDelete returns the count of rows changed, boxed before the commit; two
            // matching rows yield 2, no match yields 0.
            Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
            roomDatabase.setTransactionSuccessful();
            return valueOf;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement2.release(acquire);
        }
    }
}
