/*
 * Supplies Room's shared statement that empties app_coupon_filter_tag_definitions. With no WHERE
 * clause or parameters, it removes every row and needs no binding.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteFilterTagDefinitionsStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM app_coupon_filter_tag_definitions";
    }

    public DeleteFilterTagDefinitionsStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }
}
