/*
 * Supplies a reusable statement that empties special_point_groups; with no WHERE clause, executing
 * it removes every row in the table.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

@SuppressWarnings("unchecked")
class SpecialPointGroupDeleteStatement extends SharedSQLiteStatement {

    public SpecialPointGroupDeleteStatement(final LaxDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String query = "DELETE FROM special_point_groups";
        return query;
    }
}
