package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

/**
 * Placeholders in order: coupon_type, then coupon_code. The surrounding whitespace in the SQL is
 * harmless.
 */
class DeleteMyboxesByTypeAndCodeStatement extends SharedSQLiteStatement {
    public DeleteMyboxesByTypeAndCodeStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "\n        DELETE FROM myboxes \n        WHERE coupon_type = ?\n        AND coupon_code = ?\n        ";
    }
}
