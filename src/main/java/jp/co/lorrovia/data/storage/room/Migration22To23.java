/*
 * Moves the Room schema from version 22 to 23 by dropping the selfpay_notices table. It then runs
 * a post-migration step on the same database.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration22To23 extends Migration {

    /**
     * Kept as a field so that migrate can call its onPostMigrate after the SQL steps have run.
     */
    public final LaxDatabase.DeleteSelfpayNoticesMigrationSpec postMigrate = new LaxDatabase.DeleteSelfpayNoticesMigrationSpec();

    public Migration22To23() {
        super(22, 23);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {

        database.execSQL("DROP VIEW view_mileage_campaign_detail");
        // There is no IF EXISTS, so this throws on a version 22 database that lacks
        // selfpay_notices.
        database.execSQL("DROP TABLE `selfpay_notices`");
        database.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");

        postMigrate.onPostMigrate(database);
    }
}
