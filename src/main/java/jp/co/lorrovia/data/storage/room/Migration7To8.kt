/*
 * Upgrades the database from version 7 to 8 by replacing the notifications table with a freshly
 * created one, then clearing one interval through LaxDatabase.logger.
 */
package jp.co.lorrovia.data.storage.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.config2.IntervalPresets

class Migration7To8 : Migration(7, 8) {
    /**
     * The drop runs first, so the CREATE below always builds the new column set, and every stored
     * notification is lost.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // notifications table drop
        database.execSQL("DROP TABLE IF EXISTS notifications")

        // notifications table
        database.execSQL("""
                            CREATE TABLE IF NOT EXISTS notifications (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            message_id TEXT,
                            title TEXT,
                            message TEXT,
                            send_date TEXT,
                            category TEXT,
                            target_url TEXT,
                            priority_no INTEGER,
                            campaign_id TEXT,
                            display_start_at TEXT,
                            display_end_at TEXT,
                            read_flg INTEGER,
                            existing_flg INTEGER,
                            created_at TEXT NOT NULL,
                            updated_at TEXT NOT NULL
                        )
                        """)

        // The safe call skips this when LaxDatabase.logger is null, and the table work above has
        // finished either way.
        LaxDatabase.logger?.clearInterval(IntervalPresets.SixHourIntervals.fifteenMinuteInterval)
    }
}
