/*
 * Supplies the SQL for a reusable statement that deletes all rows of event_coupons;
 * SharedSQLiteStatement compiles it once and hands it out through acquire and release.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class BelraRixDeleteStatement extends SharedSQLiteStatement {
    public BelraRixDeleteStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM event_coupons";
    }
}
