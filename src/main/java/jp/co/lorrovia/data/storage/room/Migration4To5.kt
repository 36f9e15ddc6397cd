/*
 * Moves the Room schema from 4 to 5. It drops and recreates non_point_member_coupons with a unique
 * index on campaign_id, then calls clearInterval on LaxDatabase.logger with one preset.
 */
package jp.co.lorrovia.data.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.config2.IntervalPresets

class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping first discards all stored rows and makes the IF NOT EXISTS create below build
        // this column set, instead of keeping an older table.
        database.execSQL("DROP TABLE IF EXISTS non_point_member_coupons")

        database.execSQL("""
                            CREATE TABLE IF NOT EXISTS non_point_member_coupons (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            campaign_id TEXT,
                            tag_text TEXT,
                            disp_type TEXT,
                            coupon_name TEXT,
                            thumbnail_image TEXT,
                            barcode TEXT,
                            barcode_no TEXT,
                            display_start_at TEXT,
                            display_end_at TEXT,
                            coupon_explain TEXT,
                            notandum TEXT,
                            divide_type TEXT,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                            )
                        """)

        database.execSQL("""
                            CREATE UNIQUE INDEX IF NOT EXISTS index_non_point_member_coupons_campaign_id
                            ON non_point_member_coupons (campaign_id)
                            """)

        // When LaxDatabase.logger is null, the call is skipped and the migration still completes.
        val logger = LaxDatabase.logger
        logger?.clearInterval(IntervalPresets.MainIntervals.thirtyMinuteAltInterval)
    }
}
