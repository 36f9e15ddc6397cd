/*
 * Moves the Room schema from version 25 to 26 by adding read_campaigns and
 * last_received_campaigns, two tables with identical columns. It then runs a post-migration step
 * on the same database.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import jp.co.lorrovia.PushModuleHelper;

class Migration25To26 extends Migration {

    /**
     * Its onPostMigrate is called at the end of migrate, after the view has been rebuilt.
     */
    public final LaxDatabase.TwoLogMigrationSpec postMigrate = new LaxDatabase.TwoLogMigrationSpec();

    public Migration25To26() {
        super(25, 26);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {

        // Each of the two tables gets a unique index on campaign_id, which allows one row per
        // campaign in each. The index for last_received_campaigns is created on the next line.
        PushModuleHelper.executeStatements(database, "DROP VIEW view_mileage_campaign_detail", "CREATE TABLE IF NOT EXISTS `read_campaigns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` TEXT NOT NULL, `campaign_type` INTEGER, `disp_start_date` TEXT, `disp_end_date` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_read_campaigns_campaign_id` ON `read_campaigns` (`campaign_id`)", "CREATE TABLE IF NOT EXISTS `last_received_campaigns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` TEXT NOT NULL, `campaign_type` INTEGER, `disp_start_date` TEXT, `disp_end_date` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");

        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_received_campaigns_campaign_id` ON `last_received_campaigns` (`campaign_id`)");

        database.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");

        postMigrate.onPostMigrate(database);
    }
}
