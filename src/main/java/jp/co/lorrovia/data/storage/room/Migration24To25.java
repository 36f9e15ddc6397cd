/*
 * Moves the Room schema from version 24 to 25 by adding two integer columns to product_stocks,
 * between a drop and a rebuild of view_mileage_campaign_detail.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import jp.co.lorrovia.PushModuleHelper;

class Migration24To25 extends Migration {

    public Migration24To25() {
        super(24, 25);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {

        // SQLite needs a non-null default to add a NOT NULL column. As a result, both new columns
        // read 0 on every existing product_stocks row.
        PushModuleHelper.executeStatements(database, "DROP VIEW view_mileage_campaign_detail", "ALTER TABLE `product_stocks` ADD COLUMN `product_max_count` INTEGER NOT NULL DEFAULT 0", "ALTER TABLE `product_stocks` ADD COLUMN `reserved_count` INTEGER NOT NULL DEFAULT 0", "CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");
    }
}
