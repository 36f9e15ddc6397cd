/*
 * Supplies the SQL that empties the basket_items table. Room's shared-statement base compiles it
 * lazily and reuses the compiled statement across acquire and release calls.
 */
package jp.co.lorrovia.data.scenes.selfpay.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteAllBasketItemsStatement extends SharedSQLiteStatement {
    public DeleteAllBasketItemsStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM basket_items";
    }
}
