/*
 * Holds SQL that deletes myboxes rows matching all four of coupon_type, coupon_code, request_no
 * and deal_id, which are parameters 1 to 4 in that order; the newlines and spaces do not change
 * it.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteMyboxesByKeyStatement extends SharedSQLiteStatement {
    public DeleteMyboxesByKeyStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "\n        DELETE FROM myboxes \n        WHERE coupon_type = ?\n        AND coupon_code = ?\n        AND request_no = ?\n        AND deal_id = ?\n        ";
    }
}
