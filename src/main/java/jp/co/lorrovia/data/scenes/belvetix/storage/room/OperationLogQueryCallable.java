/*
 * Runs a prepared Room query over operation_logs columns and maps every result row into a new
 * OperationLogEntity, returning the entities as a list in cursor order. Column positions are
 * looked up by name once, before the row loop. Each nullable column is read as null when it is SQL
 * NULL, and the two timestamp strings are parsed back through OffsetDateTimeConverter.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class OperationLogQueryCallable implements Callable {
    public final OperationLogDaoImpl dao;
    public final RoomSQLiteQuery query;

    public OperationLogQueryCallable(OperationLogDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase;
        roomDatabase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // getColumnIndexOrThrow fails if the result has no column by this name, so the query
            // must select all six columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "service_type_code");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "type_code");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "json_text");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
            // The list is sized from the row count; a query with no rows returns an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                OperationLogEntity operationLogEntity = new OperationLogEntity();
                // Reads use the positions looked up by name, so the column order in the SELECT
                // does not matter.
                operationLogEntity.id = cursorQuery.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow));
                operationLogEntity.serviceTypeCode = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                operationLogEntity.typeCode = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                operationLogEntity.jsonText = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                String string = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                // For a NULL created_at, the entity gets whatever parseDateTime returns for a null
                // argument.
                operationLogEntity.createdAt = OffsetDateTimeConverter.parseDateTime(string);
                operationLogEntity.updatedAt = OffsetDateTimeConverter.parseDateTime(cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6));
                arrayList.add(operationLogEntity);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even if mapping throws; a released query
            // cannot be run again.
            cursorQuery.close();
            roomSQLiteQuery.release();
        }
    }
}
