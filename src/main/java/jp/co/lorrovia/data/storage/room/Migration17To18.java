/*
 * Moves the schema from version 17 to 18 by adding discount_type and discount_value columns to
 * both non_point_member_coupons and flyer_coupons. The view is dropped and three column additions
 * are passed to the helper. The fourth addition and the view rebuild then run directly through
 * execSQL. The post-migrate callback runs last.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration17To18 extends Migration {

    /**
     * Its onPostMigrate runs only after every column is added and the view is recreated.
     */
    public final LaxDatabase.TwoLogMigrationSpecB postMigrateCallback = new LaxDatabase.TwoLogMigrationSpecB();

    public Migration17To18() {
        super(17, 18);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // The view is not recreated inside this helper call, so it stays absent until the execSQL
        // steps that follow have run.
        jp.co.lorrovia.MigrationHelper.executeStatements(database,
                "DROP VIEW view_mileage_campaign_detail",
                "ALTER TABLE `non_point_member_coupons` ADD COLUMN `discount_type` TEXT DEFAULT NULL",
                "ALTER TABLE `non_point_member_coupons` ADD COLUMN `discount_value` TEXT DEFAULT NULL",
                "ALTER TABLE `flyer_coupons` ADD COLUMN `discount_type` TEXT DEFAULT NULL"
        );

        // Existing rows get NULL in this column, as in the three additions above.
        database.execSQL("ALTER TABLE `flyer_coupons` ADD COLUMN `discount_value` TEXT DEFAULT NULL");

        database.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");

        postMigrateCallback.onPostMigrate(database);
    }
}
