/*
 * Inserts a SpecialPointGroupEntity into special_point_groups by binding its nine fields to the
 * positional placeholders of an INSERT OR ABORT statement. Nullable fields become SQL NULL,
 * get_point_group is always bound as a number, and both timestamps are written as text through
 * OffsetDateTimeConverter.formatDateTime. Room calls bind once per entity on the statement
 * compiled from createQuery, so the bind order must match the column list there.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class SpecialPointGroupInsertAdapter extends EntityInsertionAdapter<SpecialPointGroupEntity> {
    /**
     * Used only for its converter, which is checked for presence before each timestamp is
     * formatted.
     */
    public final SpecialPointGroupDaoImpl dao;

    public SpecialPointGroupInsertAdapter(SpecialPointGroupDaoImpl dao, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, SpecialPointGroupEntity specialPointGroupEntity) {
        // Placeholders are 1-based; a null id binds NULL rather than 0.
        if (specialPointGroupEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            // Widened to long because SQLite integers are bound as 64-bit values; an id of 7 binds
            // 7L.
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
        // There is no null branch here, so position 4 is always bound as a number.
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
        // getClass() throws NullPointerException if the DAO's converter is null; formatDateTime is
        // static.
        offsetDateTimeConverter.getClass();
        String createdAtText = OffsetDateTimeConverter.formatDateTime(offsetDateTime);
        // What formatDateTime returns decides the binding: null becomes SQL NULL, and any string
        // is stored as text.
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
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // The column order here fixes positions 1 to 9 used in bind; OR ABORT makes a constraint
        // conflict, such as a unique-key clash, abort this statement with an error and leave the
        // row unwritten.
        return "INSERT OR ABORT INTO `special_point_groups` (`id`,`campaign_id`,`group_id`,`get_point_group`,`group_thumbnail_url`,`group_name`,`group_notice`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
