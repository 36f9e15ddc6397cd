/*
 * Turns an OperationLogEntity into the six parameters of an INSERT OR ABORT into operation_logs,
 * which Room's EntityInsertionAdapter compiles and runs for each entity. Parameters follow the
 * column order id, service_type_code, type_code, json_text, created_at, updated_at. A null field
 * binds SQL NULL, and the two timestamps are stored as text produced by OffsetDateTimeConverter.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class OperationLogInsertionAdapter extends EntityInsertionAdapter {
    public final OperationLogDaoImpl dao;

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // OR ABORT makes a row that breaks a constraint, such as a repeated id, fail with an
        // exception instead of being replaced or skipped.
        return "INSERT OR ABORT INTO `operation_logs` (`id`,`service_type_code`,`type_code`,`json_text`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
    }

    public OperationLogInsertionAdapter(OperationLogDaoImpl operationLogDaoImpl, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = operationLogDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // Room passes entities untyped; anything other than an OperationLogEntity fails here with
        // a ClassCastException.
        OperationLogEntity operationLogEntity = (OperationLogEntity) entity;
        if (operationLogEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            // The id is bound as its int value widened to long; for id 42 the first parameter
            // becomes 42.
            supportSQLiteStatement.bindLong(1, operationLogEntity.id.intValue());
        }
        if (operationLogEntity.serviceTypeCode == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, operationLogEntity.serviceTypeCode);
        }
        if (operationLogEntity.typeCode == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, operationLogEntity.typeCode);
        }
        if (operationLogEntity.jsonText == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, operationLogEntity.jsonText);
        }
        OffsetDateTime offsetDateTime = operationLogEntity.createdAt;
        // The converter's string is bound when present; a null from the converter stores NULL in
        // created_at.
        String strFormatDateTime = OffsetDateTimeConverter.formatDateTime(offsetDateTime);
        if (strFormatDateTime == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, strFormatDateTime);
        }
        OffsetDateTime offsetDateTime2 = operationLogEntity.updatedAt;
        // updated_at follows the same rule and is bound at index 6.
        String strFormatDateTime2 = OffsetDateTimeConverter.formatDateTime(offsetDateTime2);
        if (strFormatDateTime2 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, strFormatDateTime2);
        }
    }
}
