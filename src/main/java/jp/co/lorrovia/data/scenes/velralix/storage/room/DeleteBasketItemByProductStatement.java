/*
 * Shared Room statement that deletes basket rows whose product_cd equals the bound value. The
 * value must use the converted text form written by BasketItemInsertionAdapter.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteBasketItemByProductStatement extends SharedSQLiteStatement {
    public DeleteBasketItemByProductStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM lso_basket_items WHERE product_cd = ?";
    }
}
