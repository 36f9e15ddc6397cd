/*
 * Supplies Room's shared statement that deletes every row of coupon_states. It has no WHERE clause
 * and no parameters, so callers acquire and execute it without binding anything.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteCouponStatesStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM coupon_states";
    }

    public DeleteCouponStatesStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }
}
