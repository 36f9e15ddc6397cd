/*
 * Moves the schema from version 16 to 17 by adding method_of_limit_quantity and
 * pattern_of_quantity_limit columns to special_coupons. The mileage campaign detail view is
 * dropped and recreated around the change within one helper call. The post-migrate callback is
 * then run on the database.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration16To17 extends Migration {

    /**
     * Its onPostMigrate runs only after the columns are added and the view is recreated.
     */
    public final LaxDatabase.OneLogMigrationSpecB postMigrateCallback = new LaxDatabase.OneLogMigrationSpecB();

    public Migration16To17() {
        super(16, 17);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // Existing coupon rows get NULL in both new columns, and the view is rebuilt as the last
        // statement so it reflects the altered schema.
        jp.co.lorrovia.MigrationHelper.executeStatements(database,
                "DROP VIEW view_mileage_campaign_detail",
                "ALTER TABLE `special_coupons` ADD COLUMN `method_of_limit_quantity` TEXT DEFAULT NULL",
                "ALTER TABLE `special_coupons` ADD COLUMN `pattern_of_quantity_limit` TEXT DEFAULT NULL",
                "CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id"
        );

        postMigrateCallback.onPostMigrate(database);
    }
}
