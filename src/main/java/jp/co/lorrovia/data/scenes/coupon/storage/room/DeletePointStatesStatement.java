/*
 * Shared Room statement that deletes every row of special_point_states, with no filter and no
 * bound arguments.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeletePointStatesStatement extends SharedSQLiteStatement {
    public DeletePointStatesStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Room compiles this text lazily and reuses the compiled statement between acquire and
        // release calls.
        return "DELETE FROM special_point_states";
    }
}
