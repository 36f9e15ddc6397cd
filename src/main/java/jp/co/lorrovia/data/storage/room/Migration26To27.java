/*
 * Moves the schema from version 26 to 27 by adding image_url, feed_type and publisher columns to
 * notifications. The mileage campaign detail view is dropped before the change and recreated after
 * it. The notification feed post-migrate callback then runs on the database.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration26To27 extends Migration {
    /**
     * Its onPostMigrate runs after the columns are added and the view is recreated.
     */
    public final LaxDatabase.NotificationFeedMigrationSpec postMigrateCallback = new LaxDatabase.NotificationFeedMigrationSpec();

    public Migration26To27() {
        // Applies only to the step from version 26 to 27.
        super(26, 27);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // Existing notifications get NULL in all three new columns, and the view stays dropped
        // until the execSQL that follows.
        jp.co.lorrovia.MigrationHelper.executeStatements(database,
                "DROP VIEW view_mileage_campaign_detail",
                "ALTER TABLE `notifications` ADD COLUMN `image_url` TEXT DEFAULT NULL",
                "ALTER TABLE `notifications` ADD COLUMN `feed_type` TEXT DEFAULT NULL",
                "ALTER TABLE `notifications` ADD COLUMN `publisher` TEXT DEFAULT NULL"
        );

        database.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");

        postMigrateCallback.onPostMigrate(database);
    }
}
