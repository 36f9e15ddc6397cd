/*
 * Moves the Room schema from version 21 to 22 by adding coupon_remind_notifications and
 * coupon_remind_notification_configs. view_mileage_campaign_detail is dropped before these changes
 * and rebuilt after them.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import jp.co.lorrovia.PushModuleHelper;

class Migration21To22 extends Migration {

    public Migration21To22() {
        super(21, 22);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {

        // The unique index on coupon_end_date allows one notification row per end date, so a
        // second row with the same coupon_end_date is rejected. The configs table gets no index.
        PushModuleHelper.executeStatements(database, "DROP VIEW view_mileage_campaign_detail", "CREATE TABLE IF NOT EXISTS `coupon_remind_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coupon_end_date` TEXT NOT NULL, `push_send_date` TEXT, `push_send_start_time` TEXT, `system_push_id` TEXT, `lid_login_type` INTEGER, `target_url` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_coupon_remind_notifications_coupon_end_date` ON `coupon_remind_notifications` (`coupon_end_date`)", "CREATE TABLE IF NOT EXISTS `coupon_remind_notification_configs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `push_onoff` TEXT, `message` TEXT, `day` INTEGER, `start` TEXT, `interval` INTEGER, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");

        // The view is recreated after the helper call returns, so it is back in place once migrate
        // ends.
        database.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");
    }
}
