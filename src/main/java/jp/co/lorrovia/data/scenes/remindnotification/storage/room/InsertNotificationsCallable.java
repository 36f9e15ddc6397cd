/*
 * Callable that inserts a list of notification entities through the DAO's insertionAdapter inside
 * one transaction, returning Unit when all rows are written.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertNotificationsCallable implements Callable<Unit> {

    public final CouponRemindNotificationDaoImpl dao;
    public final List notifications;

    public InsertNotificationsCallable(CouponRemindNotificationDaoImpl couponRemindNotificationDaoImpl, List list) {
        this.dao = couponRemindNotificationDaoImpl;
        this.notifications = list;
    }

    @Override
    public final Unit call() {
        this.dao.database.beginTransaction();
        try {
            // If any insert aborts, the exception skips setTransactionSuccessful, so the finally
            // block rolls back every row of this list.
            this.dao.insertionAdapter.insert(this.notifications);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
