/*
 * Moves the schema from version 18 to 19 by adding bonuspoint_amount and is_bonuspoint_applied
 * columns to lso_basket_items, with the mileage campaign detail view dropped and recreated around
 * the change. No post-migrate callback is run.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration18To19 extends Migration {
    public Migration18To19() {
        super(18, 19);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // Both new columns are TEXT and default to NULL for rows already in the table, and the
        // view is rebuilt only after the columns exist.
        jp.co.lorrovia.MigrationHelper.executeStatements(database,
                "DROP VIEW view_mileage_campaign_detail",
                "ALTER TABLE `lso_basket_items` ADD COLUMN `bonuspoint_amount` TEXT DEFAULT NULL",
                "ALTER TABLE `lso_basket_items` ADD COLUMN `is_bonuspoint_applied` TEXT DEFAULT NULL",
                "CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id"
        );
    }
}
