/*
 * Supplies the SQL for a shared statement that deletes all rows of event_coupon_states;
 * SharedSQLiteStatement compiles it once and reuses it across acquire and release.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class CouponStateDeleteStatement extends SharedSQLiteStatement {
    public CouponStateDeleteStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM event_coupon_states";
    }
}
