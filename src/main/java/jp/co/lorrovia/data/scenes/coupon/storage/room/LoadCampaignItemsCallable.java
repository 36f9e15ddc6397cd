/*
 * Runs a prepared query against the dao's database and turns every result row into a
 * BonusPointItemEntity. Columns are looked up by name once, before the loop. Each row is read with
 * null checks so that SQL NULL stays null in the entity, and the two timestamp columns are parsed
 * through OffsetDateTimeConverter. The cursor is closed and the query released in a finally block,
 * whether reading succeeds or throws.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class LoadCampaignItemsCallable implements Callable<List<BonusPointItemEntity>> {
    public final SpecialPointsDaoImpl dao;
    /**
     * Released back to Room when call finishes, so this instance should run its query only once.
     */
    public final RoomSQLiteQuery query;

    public LoadCampaignItemsCallable(SpecialPointsDaoImpl specialPointsDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = specialPointsDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<BonusPointItemEntity> call() {
        // No cancellation signal is passed, so the query cannot be cancelled through this call
        // once it starts.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Lookup by name lets the SELECT list columns in any order. A column missing from the
            // result throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "campaign_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "entry_possible_count");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "campaign_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "list_sentence");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail_url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "campaign_start_date");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "campaign_end_date");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "get_point_type");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "get_point");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "detail_headline");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "detail_explain");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "detail_notice");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            // Sizing the list from getCount avoids regrowth. An empty result yields an empty list,
            // not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // getInt cannot return null, so the isNull check keeps a SQL NULL in id,
                // entry_possible_count or get_point as null rather than turning it into a number.
                Integer valueOf = query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow));
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                Integer valueOf2 = query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3));
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string6 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String string7 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                Integer valueOf3 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                String string8 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                String string9 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                String string10 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                String string11 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                // Only created_at and updated_at are parsed into date-time values, while
                // campaign_start_date and campaign_end_date stay as strings. getClass dereferences
                // converters, and throws if it is null, before the static parse calls run.
                this.dao.converters.getClass();
                arrayList.add(new BonusPointItemEntity(valueOf, string, valueOf2, string2, string3, string4, string5, string6, string7, valueOf3, string8, string9, string10, OffsetDateTimeConverter.parseDateTime(string11), OffsetDateTimeConverter.parseDateTime(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15))));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, and both steps run even when a
            // column lookup or row read throws.
            query.close();
            this.query.release();
        }
    }
}
