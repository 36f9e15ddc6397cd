/*
 * Shared statement deleting notifications whose coupon_end_date equals the single bound value;
 * because it uses =, binding NULL matches no rows.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteNotificationsByEndDateStatement extends SharedSQLiteStatement {
    public DeleteNotificationsByEndDateStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM coupon_remind_notifications WHERE coupon_end_date = ?";
    }
}
