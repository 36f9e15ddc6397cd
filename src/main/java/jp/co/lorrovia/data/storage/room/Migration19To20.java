/*
 * Moves the Room schema from version 19 to 20 by adding the tables event_coupons and
 * event_coupon_states, each with a unique index. Around these changes,
 * view_mileage_campaign_detail is dropped and then rebuilt.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import jp.co.lorrovia.PushModuleHelper;

class Migration19To20 extends Migration {

    public Migration19To20() {
        super(19, 20);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {

        // The view is dropped first. DROP VIEW has no IF EXISTS, so this statement throws on a
        // version 19 database that lacks the view. The unique index on campaign_id allows only one
        // event_coupons row per campaign.
        PushModuleHelper.executeStatements(database, "DROP VIEW view_mileage_campaign_detail", "CREATE TABLE IF NOT EXISTS `event_coupons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` TEXT NOT NULL, `tag_text` TEXT, `event_type` TEXT, `coupon_name` TEXT, `thumbnail_image` TEXT, `coupon_explain` TEXT, `display_start_at` TEXT, `display_end_at` TEXT, `notandum` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_event_coupons_campaign_id` ON `event_coupons` (`campaign_id`)", "CREATE TABLE IF NOT EXISTS `event_coupon_states` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` TEXT NOT NULL, `barcode` TEXT NOT NULL, `barcode_no` TEXT, `issued_at` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");

        // Campaign and barcode are unique together. Rows (A, X) and (A, Y) can both exist, but a
        // second (A, X) is rejected.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_event_coupon_states_campaign_id_barcode` ON `event_coupon_states` (`campaign_id`, `barcode`)");

        // The view is rebuilt last with its prior definition, so it exists again when migrate
        // returns.
        database.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");
    }
}
