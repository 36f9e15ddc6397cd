/*
 * A reusable Room statement on LaxDatabase that deletes the operation_logs rows whose
 * service_type_code equals its single bound parameter.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class OperationLogDeleteByServiceTypeStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The ? is parameter index 1 and must be bound after acquire() and before execution.
        return "DELETE FROM operation_logs WHERE service_type_code = ?";
    }

    public OperationLogDeleteByServiceTypeStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }
}
