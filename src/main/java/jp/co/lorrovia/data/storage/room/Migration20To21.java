/*
 * Moves the Room schema from version 20 to 21 by adding the tables event_area_informations and
 * event_area_item_images. Around them, view_mileage_campaign_detail is dropped and then rebuilt.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import jp.co.lorrovia.PushModuleHelper;

class Migration20To21 extends Migration {

    public Migration20To21() {
        super(20, 21);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {

        // All four statements go to PushModuleHelper.executeStatements in a single call. The DROP
        // comes first and the CREATE VIEW last, so the view is back in place at the end. Neither
        // new table gets an index.
        PushModuleHelper.executeStatements(database, "DROP VIEW view_mileage_campaign_detail", "CREATE TABLE IF NOT EXISTS `event_area_informations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `end_date` TEXT, `early_deadline` TEXT, `tag_text` TEXT, `disp_start_date` TEXT, `disp_end_date` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)", "CREATE TABLE IF NOT EXISTS `event_area_item_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_group_id` INTEGER NOT NULL, `item_image` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)", "CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");
    }
}
