/*
 * Shared Room statement that sets count for the basket rows matching product_cd. Both values are
 * bound in the converted text form the insertion adapter stores.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class UpdateBasketItemCountStatement extends SharedSQLiteStatement {
    public UpdateBasketItemCountStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE lso_basket_items SET count=? WHERE product_cd=?";
    }
}
