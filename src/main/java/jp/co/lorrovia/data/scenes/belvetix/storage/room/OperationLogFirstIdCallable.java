/*
 * Runs a prepared Room query and returns the first column of its first row as a Long, or null when
 * the result is empty or that value is SQL NULL.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class OperationLogFirstIdCallable implements Callable {
    public final OperationLogDaoImpl dao;
    public final RoomSQLiteQuery query;

    public OperationLogFirstIdCallable(OperationLogDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomSQLiteQuery roomSQLiteQuery;
        RoomDatabase roomDatabase;
        roomDatabase = this.dao.database;
        roomSQLiteQuery = this.query;
        // false leaves the cursor uncopied, and null supplies no cancellation signal.
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // With rows (7) and (9) this yields 7; with no rows, or with a first row holding NULL,
            // it yields null.
            Long lValueOf = !cursorQuery.moveToFirst() || cursorQuery.isNull(0) ? null : Long.valueOf(cursorQuery.getLong(0));
            return lValueOf;
        } finally {
            // The query is released back to Room here, so each instance can be called only once.
            cursorQuery.close();
            roomSQLiteQuery.release();
        }
    }
}
