/*
 * Upgrades the database from version 6 to 7 by adding the product_stocks table and a unique index
 * over it.
 */
package jp.co.lorrovia.data.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // product_stocks table
        database.execSQL("""
                        CREATE TABLE IF NOT EXISTS product_stocks (
                            id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            product_cd TEXT NOT NULL,
                            update_date TEXT,
                            receive_date TEXT NOT NULL,
                            hour INTEGER NOT NULL,
                            stock_detail TEXT,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                        )
                        """)
        // This allows one row per product_cd, receive_date and hour: two rows for the same product
        // and date are allowed only if their hours differ, such as 9 and 10.
        database.execSQL("""
                        CREATE UNIQUE INDEX IF NOT EXISTS index_product_stocks_product_cd_receive_date_hour
                        ON product_stocks (product_cd, receive_date, hour)
                        """)
    }
}
