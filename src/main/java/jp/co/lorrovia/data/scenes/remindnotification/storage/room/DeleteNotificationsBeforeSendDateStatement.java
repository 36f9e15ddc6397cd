/*
 * Shared statement deleting notifications whose push_send_date is less than the single bound
 * value; binding NULL makes the comparison match no rows under SQL NULL rules.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteNotificationsBeforeSendDateStatement extends SharedSQLiteStatement {
    public DeleteNotificationsBeforeSendDateStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM coupon_remind_notifications WHERE push_send_date < ?";
    }
}
