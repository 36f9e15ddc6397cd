/*
 * Supplies Room's shared statement that deletes all rows of special_coupons. The query has no
 * WHERE clause or placeholders, so nothing is bound.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteSpecialCouponsStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM special_coupons";
    }

    public DeleteSpecialCouponsStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }
}
