/*
 * Moves the Room schema from version 10 to 11. It drops and recreates non_point_member_coupons and
 * flyer_coupons, each with a unique index on campaign_id, and then calls clearInterval on
 * LaxDatabase.logger with two presets. Because the tables are dropped first, every existing row is
 * discarded and both tables start empty after the upgrade.
 */
package jp.co.lorrovia.data.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.config2.IntervalPresets

class Migration10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping before the IF NOT EXISTS create makes the new column set take effect; without
        // the drop, an existing table would be kept as it is.
        database.execSQL("DROP TABLE IF EXISTS non_point_member_coupons")

        // Compared with the table Migration4To5 creates, this one adds coupon_used_flag,
        // coupon_get_flag and coupon_stock_flag.
        database.execSQL("""
                        CREATE TABLE IF NOT EXISTS `non_point_member_coupons` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                        `campaign_id` TEXT,
                        `tag_text` TEXT,
                        `disp_type` TEXT,
                        `coupon_name` TEXT,
                        `thumbnail_image` TEXT,
                        `barcode` TEXT,
                        `barcode_no` TEXT,
                        `display_start_at` TEXT,
                        `display_end_at` TEXT,
                        `coupon_explain` TEXT,
                        `notandum` TEXT,
                        `divide_type` TEXT,
                        `coupon_used_flag` TEXT,
                        `coupon_get_flag` TEXT,
                        `coupon_stock_flag` TEXT,
                        `created_at` TEXT NOT NULL,
                        `updated_at` TEXT NOT NULL
                        )
                    """)

        // SQLite treats NULLs as distinct in a unique index, so several rows may have a NULL
        // campaign_id while non-null ids must each be unique.
        database.execSQL("""
                    CREATE UNIQUE INDEX IF NOT EXISTS `index_non_point_member_coupons_campaign_id`
                    ON `non_point_member_coupons` (`campaign_id`)
                    """)

        database.execSQL("DROP TABLE IF EXISTS flyer_coupons")

        // It has the same columns as non_point_member_coupons, except for divide_type.
        database.execSQL("""
                        CREATE TABLE IF NOT EXISTS `flyer_coupons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,
                        `campaign_id` TEXT,
                        `tag_text` TEXT,
                        `disp_type` TEXT,
                        `coupon_name` TEXT,
                        `thumbnail_image` TEXT,
                        `barcode` TEXT,
                        `barcode_no` TEXT,
                        `display_start_at` TEXT,
                        `display_end_at` TEXT,
                        `coupon_explain` TEXT,
                        `notandum` TEXT,
                        `coupon_used_flag` TEXT,
                        `coupon_get_flag` TEXT,
                        `coupon_stock_flag` TEXT,
                        `created_at` TEXT NOT NULL,
                        `updated_at` TEXT NOT NULL
                        )
                    """)

        database.execSQL("""
                    CREATE UNIQUE INDEX IF NOT EXISTS `index_flyer_coupons_campaign_id`
                    ON `flyer_coupons` (`campaign_id`)
                    """)

        // Nothing is cleared while LaxDatabase.logger is null, and the property is read again
        // before the second call.
        val logger = LaxDatabase.logger
        logger?.clearInterval(IntervalPresets.MainIntervals.thirtyMinuteAltInterval)

        val logger2 = LaxDatabase.logger
        logger2?.clearInterval(IntervalPresets.MainIntervals.fiveMinuteFourthInterval)
    }
}
