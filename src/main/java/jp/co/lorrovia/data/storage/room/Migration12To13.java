/*
 * Moves the Room schema from version 12 to 13. It drops the mileage campaign detail view and the
 * pickups table, then creates the new_products, alerts and topics tables. The view is recreated
 * over mileage_campaigns joined to their statuses. The database is then passed to the post-migrate
 * callback.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration12To13 extends Migration {

    /**
     * Its onPostMigrate runs as the last step of migrate, after every schema change below has been
     * applied.
     */
    public final LaxDatabase.DeletePickupsMigrationSpec postMigrateCallback = new LaxDatabase.DeletePickupsMigrationSpec();

    public Migration12To13() {
        // Room picks this migration only when opening a version 12 database that needs to reach
        // version 13.
        super(12, 13);
    }

    @Override
    public final void migrate(@NonNull final SupportSQLiteDatabase database) {
        // The view is dropped before any table change and rebuilt at the end of migrate, so it is
        // defined again over the final tables.
        jp.co.lorrovia.MigrationHelper.executeStatements(database,
                "DROP VIEW view_mileage_campaign_detail",
                "DROP TABLE `pickups`",
                "CREATE TABLE IF NOT EXISTS `new_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thumbnail_url` TEXT, `name` TEXT, `tax_included_price` INTEGER, `release_date` TEXT, `web_url` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `category` TEXT, `start` TEXT, `end` TEXT, `apli` TEXT, `platform` TEXT, `app_version` TEXT, `carrier_number` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)"
        );

        // IF NOT EXISTS leaves an existing topics table untouched. Its columns must match the ones
        // the topics insert adapter binds.
        database.execSQL("CREATE TABLE IF NOT EXISTS `topics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_name` TEXT, `section_no` TEXT, `no` TEXT, `title` TEXT, `image` TEXT, `url` TEXT, `start` TEXT, `end` TEXT, `apli` TEXT, `platform` TEXT, `app_version` TEXT, `carrier_number` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");

        // The left outer join keeps every campaign, so a campaign with no status row still
        // appears, with entry_status and get_stamp as NULL.
        database.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");

        postMigrateCallback.onPostMigrate(database);
    }
}
