/*
 * Shared Room statement that deletes every row of lso_basket_items; Room compiles it once and
 * lends the compiled statement out through acquire and release.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteAllBasketItemsStatement extends SharedSQLiteStatement {
    public DeleteAllBasketItemsStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM lso_basket_items";
    }
}
