/*
 * Moves the Room schema from 3 to 4 by adding the lso_basket_items table and a unique index on
 * product_cd. Existing tables are left unchanged.
 */
package jp.co.lorrovia.data.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
    /**
     * product_cd is NOT NULL and the unique index allows one row per code, so an insert that
     * repeats a product_cd conflicts with the row already stored.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create table lso_basket_items
        database.execSQL(
            """
                        CREATE TABLE IF NOT EXISTS lso_basket_items (
                            id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            product_cd TEXT NOT NULL,
                            count TEXT,
                            product_name TEXT,
                            price TEXT,
                            thumbnail_url TEXT,
                            coupon_cd TEXT,
                            discount_amount TEXT,
                            is_discount_applied TEXT,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                        )
                        """
        )
        // Unique index on product_cd
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_lso_basket_items_product_cd ON lso_basket_items (product_cd)")
    }
}
