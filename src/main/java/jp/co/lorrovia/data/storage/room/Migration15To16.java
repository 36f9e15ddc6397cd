/*
 * Moves the schema from version 15 to 16 by creating the terms_revisions table, with the mileage
 * campaign detail view dropped before the change and recreated after it.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration15To16 extends Migration {

    public Migration15To16() {
        super(15, 16);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("DROP VIEW view_mileage_campaign_detail");

        // The id, type, title, url, revision_datetime, created_at and updated_at columns appear in
        // the same order that the terms revision insert adapter binds them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `terms_revisions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `url` TEXT, `revision_datetime` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");

        // Rebuilt identically to its earlier definition, keeping every campaign even without a
        // status row.
        database.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");
    }
}
