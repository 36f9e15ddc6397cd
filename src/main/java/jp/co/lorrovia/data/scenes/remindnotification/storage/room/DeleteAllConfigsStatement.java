/*
 * Shared Room statement that deletes every row of coupon_remind_notification_configs; ConfigDao
 * acquires it, runs it inside a transaction and then releases it.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteAllConfigsStatement extends SharedSQLiteStatement {
    public DeleteAllConfigsStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM coupon_remind_notification_configs";
    }
}
