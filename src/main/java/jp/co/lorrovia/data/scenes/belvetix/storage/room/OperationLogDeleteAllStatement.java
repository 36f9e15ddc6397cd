/*
 * A reusable Room statement tied to LaxDatabase whose SQL removes every row from operation_logs.
 * Room compiles it once and hands it out through acquire and release.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class OperationLogDeleteAllStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM operation_logs";
    }

    public OperationLogDeleteAllStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }
}
