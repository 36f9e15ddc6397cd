package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

/**
 * Clears every row of ldcp_coupons in one statement, with no arguments to bind.
 */
class CouponDeleteAllStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM ldcp_coupons";
    }

    public CouponDeleteAllStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }
}
