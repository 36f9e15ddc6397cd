/*
 * Runs a prepared Room query on BelraRixStateDaoImpl's database and maps each cursor row to a
 * BelraRixStateEntity, parsing the three timestamp columns from text with
 * OffsetDateTimeConverter.parseDateTime. Column indexes are resolved by name before the first row,
 * and the cursor and query are both released in finally.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * Maps every row of the given query to an BelraRixStateEntity. The RoomSQLiteQuery is released
 * in finally, so each instance serves a single call.
 */
class CouponStateQueryCallable implements Callable<List<? extends BelraRixStateEntity>> {
    public final BelraRixStateDaoImpl dao;
    /**
     * Consumed by call, which releases it.
     */
    public final RoomSQLiteQuery statement;

    public CouponStateQueryCallable(BelraRixStateDaoImpl belraRixStateDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = belraRixStateDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<? extends BelraRixStateEntity> call() {
        // No cursor copy and no cancellation signal are requested.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Lookup by name throws if the query omits any of the seven columns, before any row is
            // mapped.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(query, "campaign_id");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(query, "barcode");
            int barcodeNoIndex = CursorUtil.getColumnIndexOrThrow(query, "barcode_no");
            int issuedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "issued_at");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            // Pre-sized from getCount; no rows yields an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(idIndex);
                // isNull guards keep SQL NULL as Java null for each text column.
                String campaignId = query.isNull(campaignIdIndex) ? null : query.getString(campaignIdIndex);
                String barcode = query.isNull(barcodeIndex) ? null : query.getString(barcodeIndex);
                String barcodeNo = query.isNull(barcodeNoIndex) ? null : query.getString(barcodeNoIndex);
                String issuedAtText = query.isNull(issuedAtIndex) ? null : query.getString(issuedAtIndex);
                // Only dereferences dao.converters; the parse calls are static.
                this.dao.converters.getClass();
                OffsetDateTime issuedAt = OffsetDateTimeConverter.parseDateTime(issuedAtText);
                // createdAt and updatedAt are read and parsed inline, so a NULL column reaches
                // parseDateTime as null.
                OffsetDateTime createdAt = OffsetDateTimeConverter.parseDateTime(query.isNull(createdAtIndex) ? null
                        : query.getString(createdAtIndex));
                OffsetDateTime updatedAt = OffsetDateTimeConverter.parseDateTime(query.isNull(updatedAtIndex) ? null
                        : query.getString(updatedAtIndex));
                // Argument order must match the BelraRixStateEntity constructor.
                arrayList.add(new BelraRixStateEntity(id, campaignId, barcode, barcodeNo, issuedAt, createdAt, updatedAt));
            }
            return arrayList;
        } finally {
            // Runs on success or exception, so no cursor or query handle is left open.
            query.close();
            this.statement.release();
        }
    }
}
