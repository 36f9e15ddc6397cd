package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class SpecialPointStateDeleteStatement extends SharedSQLiteStatement {
    public SpecialPointStateDeleteStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every row of special_point_states is removed.
        return "DELETE FROM special_point_states";
    }
}
