package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves the schema from version 14 to 15 by adding a product_reserve_end column to
 * lso_basket_items, with the mileage campaign detail view dropped before the change and recreated
 * after it.
 */
class Migration14To15 extends Migration {
    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("DROP VIEW view_mileage_campaign_detail");

        // Rows already in the table get NULL in the new column.
        database.execSQL("ALTER TABLE `lso_basket_items` ADD COLUMN `product_reserve_end` TEXT DEFAULT NULL");

        database.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");
    }
}
