/*
 * Supplies Room's shared statement that empties ldcp_coupon_states. With no WHERE clause or
 * placeholders, each run removes every row and needs nothing bound.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteLdcpCouponStatesStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM ldcp_coupon_states";
    }

    public DeleteLdcpCouponStatesStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }
}
