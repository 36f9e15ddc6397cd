/*
 * Upgrades the Room database from schema version 5 to 6. It creates five tables, each with a
 * unique index, plus a view that joins campaign rows to their status rows, and it adds a text
 * column to two existing coupon tables. All of this runs within the single migrate call. The first
 * two tables, their indexes and the view go straight to the database, and the remaining statements
 * are passed in two batches to PushModuleHelper.executeStatements. CREATE ... IF NOT EXISTS lets
 * each table and index statement meet an object that already exists without failing.
 */
package jp.co.lorrovia.data.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import jp.co.lorrovia.PushModuleHelper

/**
 * Room uses this step when it upgrades a database whose stored version is 5.
 */
class Migration5To6 : Migration(5, 6) {
    /**
     * AUTOINCREMENT on every id column means SQLite never hands out the id of a deleted row again.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // mileage_campaigns table
        database.execSQL("""
                        CREATE TABLE IF NOT EXISTS mileage_campaigns (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            campaign_id TEXT NOT NULL,
                            campaign_type INTEGER,
                            campaign_name TEXT,
                            thumbnail_url TEXT,
                            entry_start_date TEXT,
                            entry_end_date TEXT,
                            display_priority INTEGER,
                            giftget_start_date TEXT,
                            giftget_end_date TEXT,
                            campaign_image_url TEXT,
                            campaign_explain TEXT,
                            detail_notice TEXT,
                            detail_page_url TEXT,
                            my_page_url TEXT,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                        )
                        """)
        // The unique index allows at most one campaign row per campaign_id, so a second insert
        // with an existing campaign_id conflicts instead of adding a duplicate.
        database.execSQL("""
                        CREATE UNIQUE INDEX IF NOT EXISTS index_mileage_campaigns_campaign_id
                        ON mileage_campaigns (campaign_id)
                        """)

        // mileage_campaigns_statuses table
        database.execSQL("""
                        CREATE TABLE IF NOT EXISTS mileage_campaigns_statuses (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            campaign_id TEXT NOT NULL,
                            entry_status TEXT,
                            get_stamp INTEGER,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                        )
                        """)
        // This keeps the same one-row-per-campaign rule for statuses, so the view's left join
        // yields at most one row per campaign; a campaign with no status row still appears, with
        // entry_status and get_stamp as NULL.
        database.execSQL("""
                        CREATE UNIQUE INDEX IF NOT EXISTS index_mileage_campaigns_statuses_campaign_id
                        ON mileage_campaigns_statuses (campaign_id)
                        """)

        // view_mileage_campaign_detail view
        database.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS"
                + " SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp"
                + " FROM mileage_campaigns"
                + " LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id")

        // midetia_campaigns is unique by kikaku_no. ldcp_coupons is unique only by the triple, so
        // the same coupon_code may repeat under another gift_id or campaign_id but not with all
        // three equal.
        PushModuleHelper.executeStatements(
                database,
                // midetia_campaigns table
                """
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
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                            )
                        """,
                """
                        CREATE UNIQUE INDEX IF NOT EXISTS index_midetia_campaigns_kikaku_no
                        ON midetia_campaigns (kikaku_no)
                        """,
                // ldcp_coupons table
                """
                        CREATE TABLE IF NOT EXISTS ldcp_coupons (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            campaign_id TEXT NOT NULL,
                            gift_id TEXT NOT NULL,
                            coupon_code TEXT NOT NULL,
                            apli_coupon_name TEXT,
                            thumbnail_image TEXT,
                            coupon_start_date TEXT,
                            coupon_end_date TEXT,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                            )
                        """,
                """
                        CREATE UNIQUE INDEX IF NOT EXISTS index_ldcp_coupons
                        ON ldcp_coupons (campaign_id, gift_id, coupon_code )
                        """
        )

        // ldcp_coupon_states allows one row per coupon_barcode. The ALTER TABLE statements need
        // non_point_member_coupons and flyer_coupons to exist already at version 5, and because no
        // default is given, existing rows read coupon_used_flag as NULL.
        PushModuleHelper.executeStatements(
                database,
                // ldcp_coupon_states table
                """
                        CREATE TABLE IF NOT EXISTS ldcp_coupon_states (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            coupon_barcode TEXT NOT NULL,
                            campaign_id TEXT,
                            gift_id TEXT,
                            coupon_code TEXT,
                            trading_id TEXT,
                            create_at TEXT,
                            coupon_barcode_number TEXT,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                            )
                        """,
                """
                        CREATE UNIQUE INDEX IF NOT EXISTS index_ldcp_coupon_states_coupon_barcode
                        ON ldcp_coupon_states (coupon_barcode)
                        """,
                // coupon_used_flag column
                "ALTER TABLE non_point_member_coupons ADD COLUMN coupon_used_flag TEXT",
                "ALTER TABLE flyer_coupons ADD COLUMN coupon_used_flag TEXT"
        )
    }
}
