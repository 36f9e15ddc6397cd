/*
 * Moves the Room schema from 11 to 12 by adding the pickup_banners table and a non-unique index on
 * its no column. Existing tables and their data are left untouched.
 */
package jp.co.lorrovia.data.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The no and end columns are bracket-quoted because both are SQLite keywords. IF NOT
        // EXISTS keeps an existing pickup_banners table as it is.
        database.execSQL("""
                        CREATE TABLE IF NOT EXISTS pickup_banners (
                            id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            [no] TEXT,
                            title TEXT,
                            image TEXT,
                            url TEXT,
                            start TEXT,
                            [end] TEXT,
                            apli TEXT,
                            platform TEXT,
                            app_version TEXT,
                            carrier_number TEXT,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                        )
                        """)

        database.execSQL("CREATE INDEX IF NOT EXISTS index_pickup_banners_no ON pickup_banners ([no])")
    }
}
