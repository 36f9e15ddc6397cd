/*
 * Moves the Room schema from version 23 to 24 by adding a category column to lso_basket_items.
 * Around that change, view_mileage_campaign_detail is dropped and then rebuilt.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration23To24 extends Migration {

    public Migration23To24() {
        super(23, 24);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {

        database.execSQL("DROP VIEW view_mileage_campaign_detail");
        // Existing basket rows get NULL in the new column.
        database.execSQL("ALTER TABLE `lso_basket_items` ADD COLUMN `category` TEXT DEFAULT NULL");
        database.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");
    }
}
