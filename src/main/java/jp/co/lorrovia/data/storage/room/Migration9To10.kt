/*
 * Upgrades the database from version 9 to 10 by creating other_functions with a plain index on its
 * no column.
 */
package jp.co.lorrovia.data.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // other_functions table
        database.execSQL("""
                        CREATE TABLE IF NOT EXISTS other_functions (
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
        // The brackets quote no and end, which are SQL keywords. The index is not unique, so
        // several rows may share the same no value.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_other_functions_no ON other_functions ([no])")
    }
}
