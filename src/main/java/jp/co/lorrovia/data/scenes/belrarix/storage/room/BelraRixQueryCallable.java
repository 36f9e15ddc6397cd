/*
 * Executes a prepared Room query against the DAO's database and turns the resulting cursor into a
 * list of BelraRixEntity. Column positions are resolved by name once, then each row is read field
 * by field, with the four timestamp columns parsed from text through
 * OffsetDateTimeConverter.parseDateTime. The cursor is closed and the query released whether
 * mapping finishes or throws.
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
 * Runs the given query once and maps every row to an BelraRixEntity. The RoomSQLiteQuery is
 * released in finally, so one instance must not be called twice.
 */
class BelraRixQueryCallable implements Callable<List<? extends BelraRixEntity>> {
    /**
     * Supplies the database handle and the converters reference.
     */
    public final BelraRixDaoImpl dao;
    /**
     * Query to run; call releases it, so it is used up after one call.
     */
    public final RoomSQLiteQuery statement;

    public BelraRixQueryCallable(BelraRixDaoImpl belraRixDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = belraRixDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<? extends BelraRixEntity> call() {
        // false and null ask Room for no in-memory copy of the cursor and no cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indexes are found by column name, so the query's column order does not matter, but a
            // missing column throws here before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(query, "campaign_id");
            int tagTextIndex = CursorUtil.getColumnIndexOrThrow(query, "tag_text");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "event_type");
            int couponNameIndex = CursorUtil.getColumnIndexOrThrow(query, "coupon_name");
            int thumbnailImageIndex = CursorUtil.getColumnIndexOrThrow(query, "thumbnail_image");
            int couponExplainIndex = CursorUtil.getColumnIndexOrThrow(query, "coupon_explain");
            int displayStartAtIndex = CursorUtil.getColumnIndexOrThrow(query, "display_start_at");
            int displayEndAtIndex = CursorUtil.getColumnIndexOrThrow(query, "display_end_at");
            int notandumIndex = CursorUtil.getColumnIndexOrThrow(query, "notandum");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            // Sized to the row count up front; an empty result skips the loop and returns an empty
            // list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(idIndex);
                // isNull is checked first so a SQL NULL stays a Java null instead of going through
                // getString.
                String campaignId = query.isNull(campaignIdIndex) ? null : query.getString(campaignIdIndex);
                String tagText = query.isNull(tagTextIndex) ? null : query.getString(tagTextIndex);
                String eventType = query.isNull(eventTypeIndex) ? null : query.getString(eventTypeIndex);
                String couponName = query.isNull(couponNameIndex) ? null : query.getString(couponNameIndex);
                String thumbnailImage = query.isNull(thumbnailImageIndex) ? null : query.getString(thumbnailImageIndex);
                String couponExplain = query.isNull(couponExplainIndex) ? null : query.getString(couponExplainIndex);
                String displayStartAtText = query.isNull(displayStartAtIndex) ? null : query.getString(displayStartAtIndex);
                // Discarded getClass result; it only dereferences dao.converters, while
                // parseDateTime is called statically.
                this.dao.converters.getClass();
                OffsetDateTime displayStartAt = OffsetDateTimeConverter.parseDateTime(displayStartAtText);
                // Timestamps are read as text and parsed inline, so a NULL column reaches
                // parseDateTime as null.
                OffsetDateTime displayEndAt = OffsetDateTimeConverter.parseDateTime(query.isNull(displayEndAtIndex) ? null
                        : query.getString(displayEndAtIndex));
                String notandum = query.isNull(notandumIndex) ? null : query.getString(notandumIndex);
                OffsetDateTime createdAt = OffsetDateTimeConverter.parseDateTime(query.isNull(createdAtIndex) ? null
                        : query.getString(createdAtIndex));
                OffsetDateTime updatedAt = OffsetDateTimeConverter.parseDateTime(query.isNull(updatedAtIndex) ? null
                        : query.getString(updatedAtIndex));
                // Arguments must stay in the BelraRixEntity constructor's parameter order.
                arrayList.add(new BelraRixEntity(id, campaignId, tagText, eventType, couponName, thumbnailImage, couponExplain, displayStartAt, displayEndAt, notandum, createdAt, updatedAt));
            }
            return arrayList;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the query handed back on
            // every exit.
            query.close();
            this.statement.release();
        }
    }
}
