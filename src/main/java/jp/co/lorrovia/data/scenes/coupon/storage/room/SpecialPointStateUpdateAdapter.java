/*
 * Rewrites a special_point_states row from a SpecialPointStateEntity, locating the row by id.
 * createQuery supplies an UPDATE OR ABORT with seven SET placeholders plus one in the WHERE
 * clause. bind fills positions 1 to 7 exactly as an insert would, then binds id again at position
 * 8. Room calls bind once per entity on the compiled statement.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class SpecialPointStateUpdateAdapter extends EntityDeletionOrUpdateAdapter<SpecialPointStateEntity> {
    /**
     * Holds the converter that is checked before the point date and created-at values are
     * formatted.
     */
    public final SpecialPointStateDaoImpl dao;

    public SpecialPointStateUpdateAdapter(SpecialPointStateDaoImpl dao, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Positions 1 to 7 map to the SET columns in order, and position 8 maps to the WHERE id.
        return "UPDATE OR ABORT `special_point_states` SET `id` = ?,`campaign_id` = ?,`get_point_status` = ?,`got_point` = ?,`get_point_date` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, SpecialPointStateEntity specialPointStateEntity) {
        // A null id makes both position 1 and position 8 NULL; WHERE id = NULL matches no row, so
        // nothing is changed.
        if (specialPointStateEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, (long) specialPointStateEntity.id.intValue());
        }
        if (specialPointStateEntity.getCampaignId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, specialPointStateEntity.getCampaignId());
        }
        if (specialPointStateEntity.getPointStatus == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, specialPointStateEntity.getPointStatus);
        }
        // Missing point counts are kept as NULL rather than 0.
        if (specialPointStateEntity.gotPoint == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindLong(4, (long) specialPointStateEntity.gotPoint.intValue());
        }
        OffsetDateTimeConverter offsetDateTimeConverter = this.dao.converter;
        OffsetDateTime offsetDateTime = specialPointStateEntity.getPointDate;
        // getClass() throws NullPointerException if the converter is null; formatDateTime is
        // static.
        offsetDateTimeConverter.getClass();
        String pointDateText = OffsetDateTimeConverter.formatDateTime(offsetDateTime);
        if (pointDateText == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, pointDateText);
        }
        OffsetDateTimeConverter offsetDateTimeConverter2 = this.dao.converter;
        OffsetDateTime offsetDateTime2 = specialPointStateEntity.createdAt;
        offsetDateTimeConverter2.getClass();
        String createdAtText = OffsetDateTimeConverter.formatDateTime(offsetDateTime2);
        if (createdAtText == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, createdAtText);
        }
        // Formatted without the converter presence check that the other two timestamps go through.
        OffsetDateTime offsetDateTime3 = specialPointStateEntity.updatedAt;
        String updatedAtText = OffsetDateTimeConverter.formatDateTime(offsetDateTime3);
        if (updatedAtText == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, updatedAtText);
        }
        // For example, an entity with id 4 binds 4 at position 1 and again at position 8, so the
        // row with id 4 is rewritten and keeps that key.
        if (specialPointStateEntity.id == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, (long) specialPointStateEntity.id.intValue());
        }
    }
}
