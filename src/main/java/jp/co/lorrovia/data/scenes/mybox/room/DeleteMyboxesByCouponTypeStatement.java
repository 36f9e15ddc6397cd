/*
 * Holds SQL that removes myboxes rows with one coupon_type, given as parameter 1; callers bind it
 * before executing, and a NULL binding matches no row.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteMyboxesByCouponTypeStatement extends SharedSQLiteStatement {
    public DeleteMyboxesByCouponTypeStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM myboxes WHERE coupon_type = ?";
    }
}
