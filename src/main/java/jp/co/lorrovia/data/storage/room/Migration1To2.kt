/*
 * Moves the Room schema from 1 to 2. It recreates the special point tables, adds tables for
 * special point states and state groups, and rebuilds myboxes and coupon_states so that their key
 * columns become NOT NULL. SQLite cannot change a column's NOT NULL constraint in place, so each
 * rebuild creates a _tmp table, copies the rows with their ids, drops the old table, renames the
 * copy and recreates the unique index. Statements go partly through database.execSQL and partly
 * through PushModuleHelper.executeStatements. Their order matters because later statements use
 * tables and rows left by earlier ones.
 */
package jp.co.lorrovia.data.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import jp.co.lorrovia.PushModuleHelper

class Migration1To2 : Migration(1, 2) {
    /**
     * Room checks the resulting schema against its entity definitions, so the column names, types,
     * NOT NULL flags and index names here must match them exactly.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        // help room, clean special point
        database.execSQL("DROP TABLE IF EXISTS special_points")
        // Both special point tables are dropped before they are created, so any rows in them are
        // lost and the IF NOT EXISTS creates below always build the columns listed here.
        database.execSQL("DROP TABLE IF EXISTS special_point_groups")

        // Create tables for special points
        database.execSQL(
            """
                        CREATE TABLE IF NOT EXISTS special_points (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            campaign_id TEXT NOT NULL,
                            entry_possible_count INTEGER,
                            campaign_name TEXT,
                            list_sentence TEXT,
                            thumbnail_url TEXT,
                            campaign_start_date TEXT,
                            campaign_end_date TEXT,
                            get_point_type TEXT,
                            get_point INTEGER,
                            detail_headline TEXT,
                            detail_explain TEXT,
                            detail_notice TEXT,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                        )
                        """
        )
        // This unique index allows one special_points row per campaign_id. Because campaign_id is
        // NOT NULL here, every row is covered by it.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_special_points_campaign_id ON special_points (campaign_id)")

        // Create table for special point groups.
        database.execSQL(
            """
                        CREATE TABLE IF NOT EXISTS special_point_groups (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            campaign_id TEXT NOT NULL,
                            group_id TEXT NOT NULL,
                            get_point_group INTEGER NOT NULL,
                            group_thumbnail_url TEXT,
                            group_name TEXT,
                            group_notice TEXT,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                        )
                        """
        )
        // The first statement indexes special_point_groups on the pair of campaign_id and
        // group_id, so a campaign may hold many groups but each group id only once. The state
        // tables that follow are created without a prior drop, so an existing table of the same
        // name is kept.
        PushModuleHelper.executeStatements(
            database,
            """
                        CREATE UNIQUE INDEX IF NOT EXISTS index_special_point_groups_campaign_id_group_id
                        ON special_point_groups (campaign_id, group_id)
                        """,
            // Create tables for special point states.
            """
                        CREATE TABLE IF NOT EXISTS special_point_states (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            campaign_id TEXT NOT NULL,
                            get_point_status TEXT,
                            got_point INTEGER,
                            get_point_date TEXT,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                        )
                        """,
            """
                        CREATE UNIQUE INDEX IF NOT EXISTS index_special_point_states_campaign_id
                        ON special_point_states (campaign_id)
                        """,
            // Create table for special point state groups.
            """
                        CREATE TABLE IF NOT EXISTS special_point_state_groups (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            campaign_id TEXT NOT NULL,
                            group_id TEXT NOT NULL,
                            entry_status TEXT,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                        )
                        """
        )
        // Before myboxes is copied, rows where both request_no and deal_id are NULL get empty
        // strings in both columns, because myboxes_tmp declares them NOT NULL. The INSERT copies
        // id along with the other columns, so row ids stay the same after the rebuild.
        PushModuleHelper.executeStatements(
            database,
            """
                        CREATE UNIQUE INDEX IF NOT EXISTS index_special_point_state_groups_campaign_id_group_id
                        ON special_point_state_groups (campaign_id, group_id)
                        """,
            // Migrate the MyBox tables
            """
                        UPDATE myboxes
                        SET request_no = '', deal_id = ''
                        WHERE request_no IS NULL
                        AND deal_id IS NULL
                        """,
            """
                        CREATE TABLE IF NOT EXISTS myboxes_tmp (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            coupon_type TEXT NOT NULL,
                            coupon_code TEXT NOT NULL,
                            request_no TEXT NOT NULL,
                            deal_id TEXT NOT NULL,
                            limited_at TEXT NOT NULL,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                        )
                        """,
            """
                        INSERT INTO myboxes_tmp (
                            id, coupon_type, coupon_code ,request_no, deal_id, limited_at, created_at, updated_at
                        )
                        SELECT id, coupon_type, coupon_code ,request_no, deal_id, limited_at, created_at, updated_at
                        FROM myboxes
                        """
        )
        // Dropping myboxes also drops its indexes, so the unique index is created again on the
        // renamed table. SQLite treats NULLs as distinct in an index but empty strings as equal,
        // so rows that differ only by a missing request_no or deal_id now count as duplicates
        // under that index. The last statement starts the same NULL cleanup for coupon_states.
        PushModuleHelper.executeStatements(
            database,
            "DROP TABLE myboxes",
            "ALTER TABLE myboxes_tmp RENAME TO myboxes",
            """
                        CREATE UNIQUE INDEX IF NOT EXISTS index_myboxes_coupon_type_coupon_code_request_no_deal_id
                        ON myboxes (coupon_type, coupon_code, request_no, deal_id)
                        """,
            // Set to empty strings if the fields are left empty
            "UPDATE coupon_states SET request_no = '' WHERE request_no IS NULL")
        // Once request_no, deal_id and coupon_code hold no NULLs, coupon_states is copied into
        // coupon_states_tmp. There, those three columns plus coupon_limit_cnt and use_point are
        // NOT NULL; every other column keeps its name, and id is copied so row ids are kept.
        PushModuleHelper.executeStatements(
            database,
            "UPDATE coupon_states SET deal_id = '' WHERE deal_id IS NULL",
            "UPDATE coupon_states SET coupon_code = '' WHERE coupon_code IS NULL",
            "\n                        CREATE TABLE IF NOT EXISTS coupon_states_tmp (\n                            id INTEGER PRIMARY KEY AUTOINCREMENT,\n                            request_no TEXT NOT NULL,\n                            deal_id TEXT NOT NULL,\n                            coupon_code TEXT NOT NULL,\n                            coupon_type TEXT,\n                            coupon_name TEXT,\n                            thumbnail_image TEXT,\n                            display_start_at TEXT,\n                            reserve_end_at TEXT,\n                            display_end_at TEXT,\n                            coupon_explain TEXT,\n                            notandum TEXT,\n                            quantity_limit_flag TEXT,\n                            coupon_limit_cnt INTEGER NOT NULL,\n                            total_coupon_cnt TEXT,\n                            lid_limited TEXT,\n                            reservable_tag TEXT,\n                            alcohol_coupon TEXT,\n                            request_status TEXT,\n                            reserve_at TEXT,\n                            reserve_limit_at TEXT,\n                            reserve_cancel_at TEXT,\n                            reserve_ticket_stop_flag TEXT,\n                            barcode_no TEXT,\n                            barcode_no2 TEXT,\n                            ticket_at TEXT,\n                            ticket_limit_at TEXT,\n                            use_at TEXT,\n                            use_store_code TEXT,\n                            use_store_name TEXT,\n                            use_point INTEGER NOT NULL,\n                            created_at TEXT NOT NULL,\n                            updated_at TEXT NOT NULL\n                        )\n                        ",
            "\n                        INSERT INTO coupon_states_tmp (id, request_no, deal_id, coupon_code, coupon_type, coupon_name, thumbnail_image,\ndisplay_start_at, reserve_end_at, display_end_at, coupon_explain, notandum,\nquantity_limit_flag, coupon_limit_cnt, total_coupon_cnt, lid_limited, reservable_tag,\nalcohol_coupon, request_status, reserve_at, reserve_limit_at, reserve_cancel_at,\nreserve_ticket_stop_flag, barcode_no, barcode_no2, ticket_at, ticket_limit_at,\nuse_at, use_store_code, use_store_name, use_point, created_at, updated_at)\n                        SELECT id, request_no, deal_id, coupon_code, coupon_type, coupon_name, thumbnail_image,\ndisplay_start_at, reserve_end_at, display_end_at, coupon_explain, notandum,\nquantity_limit_flag, coupon_limit_cnt, total_coupon_cnt, lid_limited, reservable_tag,\nalcohol_coupon, request_status, reserve_at, reserve_limit_at, reserve_cancel_at,\nreserve_ticket_stop_flag, barcode_no, barcode_no2, ticket_at, ticket_limit_at,\nuse_at, use_store_code, use_store_name, use_point, created_at, updated_at\n                        FROM coupon_states\n                        "
        )
        // The old table is dropped only after its rows are in coupon_states_tmp; dropping it
        // earlier would lose them.
        database.execSQL("DROP TABLE coupon_states")
        // Renaming gives the rebuilt table the name coupon_states before its index is created on
        // it.
        database.execSQL("ALTER TABLE coupon_states_tmp RENAME TO coupon_states")
        // This create has no IF NOT EXISTS because the old index went away with the dropped table,
        // so its name is free. The index makes each combination of request_no, deal_id and
        // coupon_code unique.
        database.execSQL(
            """
                        CREATE UNIQUE INDEX index_coupon_states_request_no_deal_id_coupon_code
                        ON coupon_states (request_no, deal_id, coupon_code)
                        """
        )
    }
}
