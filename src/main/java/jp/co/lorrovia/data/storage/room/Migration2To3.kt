package jp.co.lorrovia.data.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3) {
    /**
     * Room still needs a migration object for each version step, even when the schema does not
     * change.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // No schema change between these versions.
    }
}
