/*
 * Upgrades the database from version 8 to 9 by replacing midetia_campaigns, creating its kikaku_no
 * index again and clearing two intervals through LaxDatabase.logger.
 */
package jp.co.lorrovia.data.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.config2.IntervalPresets

/**
 * midetia_campaigns is dropped and rebuilt with six extra columns, from apli_main_image to
 * smartphone_lottery_flg. Rows kept since version 6 are lost rather than altered.
 */
class Migration8To9 : Migration(8, 9) {
    /**
     * Because the table is dropped before it is created, CREATE TABLE IF NOT EXISTS never meets
     * the old table, and the new column list always takes effect.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // midetia_campaigns table drop
        database.execSQL("DROP TABLE IF EXISTS midetia_campaigns")
        // midetia_campaigns table
        database.execSQL("""
                        CREATE TABLE IF NOT EXISTS midetia_campaigns (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            kikaku_no TEXT NOT NULL,
                            kikaku_name TEXT,
                            campaign_start_time TEXT,
                            campaign_end_time TEXT,
                            exchange_end_time TEXT,
                            gift_point INTEGER,
                            gift_name TEXT,
                            sheet_image TEXT,
                            stamp_image TEXT,
                            detail_page_url TEXT,
                            stamp_copyright TEXT,
                            thumbnail_image TEXT,
                            stamp_count INTEGER,
                            display_priority INTEGER,
                            apli_main_image TEXT,
                            apli_ex_text_up TEXT,
                            apli_ex_text_under TEXT,
                            mypage_url TEXT,
                            campaign_disp_end_time TEXT,
                            smartphone_lottery_flg INTEGER,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                            )
                        """)
        // SQLite drops a table's indexes along with the table, so the unique index on kikaku_no
        // has to be created again; after this, a second row with the same kikaku_no is rejected.
        database.execSQL("""
                        CREATE UNIQUE INDEX IF NOT EXISTS index_midetia_campaigns_kikaku_no
                        ON midetia_campaigns (kikaku_no)
                        """)

        // Both calls use the safe-call operator, so neither runs when LaxDatabase.logger is null;
        // they come after the schema statements, which have completed by this point.
        LaxDatabase.logger?.clearInterval(IntervalPresets.FifteenMinuteIntervals.fifteenMinuteAltInterval)
        LaxDatabase.logger?.clearInterval(IntervalPresets.FifteenMinuteIntervals.fifteenMinuteInterval)
    }
}
