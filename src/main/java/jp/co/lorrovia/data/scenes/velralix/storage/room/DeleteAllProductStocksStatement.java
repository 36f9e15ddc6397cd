/*
 * Shared Room statement that removes every row of product_stocks; its compiled form is reused
 * through acquire and release, as in DeleteAllProductStocksCallable.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteAllProductStocksStatement extends SharedSQLiteStatement {
    public DeleteAllProductStocksStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM product_stocks";
    }
}
