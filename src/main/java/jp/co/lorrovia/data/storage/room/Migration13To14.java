/*
 * Moves the Room schema from version 13 to 14. It drops the mileage campaign detail view, creates
 * the coupon filter tag definition table and the coupon filter tag table, and recreates the view
 * in the same helper call. It then runs the post-migrate callback on the migrated database.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration13To14 extends Migration {

    /**
     * The callback runs only after the view has been recreated, as the last step of migrate.
     */
    public final LaxDatabase.OneLogMigrationSpec postMigrateCallback = new LaxDatabase.OneLogMigrationSpec();

    public Migration13To14() {
        // Applies only to an upgrade from version 13 to 14.
        super(13, 14);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // The view is dropped first and recreated as the final statement, so it is rebuilt once
        // the new tables exist.
        jp.co.lorrovia.MigrationHelper.executeStatements(database,
                "DROP VIEW view_mileage_campaign_detail",
                "CREATE TABLE IF NOT EXISTS `app_coupon_filter_tag_definitions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `coupon_filter_tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` TEXT NOT NULL, `tag` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)",
                "CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id"
        );

        postMigrateCallback.onPostMigrate(database);
    }
}
