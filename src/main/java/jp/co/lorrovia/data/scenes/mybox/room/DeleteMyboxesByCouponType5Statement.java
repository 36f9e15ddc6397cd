/*
 * Holds SQL that removes myboxes rows whose coupon_type is the literal text '5'; the value is
 * written into the query, so nothing is bound before execution.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteMyboxesByCouponType5Statement extends SharedSQLiteStatement {
    public DeleteMyboxesByCouponType5Statement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM myboxes WHERE coupon_type = '5'";
    }
}
