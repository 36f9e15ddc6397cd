/*
 * Shared Room statement that deletes every row of coupon_remind_notifications, compiled once and
 * reused by callers through acquire and release.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteAllNotificationsStatement extends SharedSQLiteStatement {
    public DeleteAllNotificationsStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM coupon_remind_notifications";
    }
}
