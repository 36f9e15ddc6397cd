/*
 * Callable that runs the DAO's pooled updateStatement with the end date as its single argument
 * inside one transaction. It is meant to be handed to a coroutine executor and returns Unit when
 * the statement completes.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteByEndDateCallable implements Callable<Unit> {

    public final CouponRemindNotificationDaoImpl dao;
    public final String endDate;

    public DeleteByEndDateCallable(CouponRemindNotificationDaoImpl couponRemindNotificationDaoImpl, String str) {
        this.dao = couponRemindNotificationDaoImpl;
        this.endDate = str;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement acquire = this.dao.updateStatement.acquire();
        String str = this.endDate;
        // A null end date is bound as SQL NULL instead of calling bindString with null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released, and both happen in finally so
            // a failed update still rolls back and returns the pooled statement.
            this.dao.database.endTransaction();
            this.dao.updateStatement.release(acquire);
        }
    }
}
