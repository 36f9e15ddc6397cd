/*
 * Updates an existing special_point_groups row from a SpecialPointGroupEntity, matching the row by
 * id. bind fills the nine SET placeholders in the same order, and with the same null and timestamp
 * handling, as an insert. It then binds id once more at position 10 for the WHERE clause. Room
 * supplies the statement compiled from createQuery and calls bind once per entity.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class SpecialPointGroupUpdateAdapter extends EntityDeletionOrUpdateAdapter<SpecialPointGroupEntity> {
    /**
     * Provides the converter whose presence is checked before each timestamp is formatted.
     */
    public final SpecialPointGroupDaoImpl dao;

    public SpecialPointGroupUpdateAdapter(SpecialPointGroupDaoImpl dao, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, SpecialPointGroupEntity specialPointGroupEntity) {
        // Position 1 sets id to its current value; with a null id the WHERE clause at position 10
        // also gets NULL, and since id = NULL is never true in SQL, no row is updated.
        if (specialPointGroupEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            // Widened to long for SQLite's 64-bit integer binding.
            supportSQLiteStatement.bindLong(1, (long) specialPointGroupEntity.id.intValue());
        }
        if (specialPointGroupEntity.campaignId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, specialPointGroupEntity.campaignId);
        }
        if (specialPointGroupEntity.getGroupId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, specialPointGroupEntity.getGroupId());
        }
        // Bound without a null check, so this column always receives a number.
        supportSQLiteStatement.bindLong(4, (long) specialPointGroupEntity.getPointGroup);
        if (specialPointGroupEntity.groupThumbnailUrl == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, specialPointGroupEntity.groupThumbnailUrl);
        }
        if (specialPointGroupEntity.groupName == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, specialPointGroupEntity.groupName);
        }
        if (specialPointGroupEntity.groupNotice == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, specialPointGroupEntity.groupNotice);
        }
        OffsetDateTimeConverter offsetDateTimeConverter = this.dao.converter;
        OffsetDateTime offsetDateTime = specialPointGroupEntity.createdAt;
        // Fails with NullPointerException when the DAO's converter is null; the formatter itself
        // is a static call.
        offsetDateTimeConverter.getClass();
        String createdAtText = OffsetDateTimeConverter.formatDateTime(offsetDateTime);
        if (createdAtText == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, createdAtText);
        }
        OffsetDateTimeConverter offsetDateTimeConverter2 = this.dao.converter;
        OffsetDateTime offsetDateTime2 = specialPointGroupEntity.updatedAt;
        offsetDateTimeConverter2.getClass();
        String updatedAtText = OffsetDateTimeConverter.formatDateTime(offsetDateTime2);
        if (updatedAtText == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, updatedAtText);
        }
        // Position 10 feeds WHERE `id` = ?: an entity with id 12 binds 12 at both positions 1 and
        // 10, so it rewrites the row with id 12 and keeps its key.
        if (specialPointGroupEntity.id == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, (long) specialPointGroupEntity.id.intValue());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR ABORT backs out only this statement on a constraint conflict and raises an error; an
        // id with no matching row is not a conflict and simply updates zero rows.
        return "UPDATE OR ABORT `special_point_groups` SET `id` = ?,`campaign_id` = ?,`group_id` = ?,`get_point_group` = ?,`group_thumbnail_url` = ?,`group_name` = ?,`group_notice` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
    }
}
