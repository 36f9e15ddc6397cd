/*
 * Inserts a SpecialPointStateEntity into special_point_states, binding its seven fields to the
 * placeholders of an INSERT OR ABORT statement. The id and got_point numbers and the campaign and
 * status strings become SQL NULL when absent. The three timestamps are stored as text produced by
 * OffsetDateTimeConverter.formatDateTime. Room compiles createQuery once and calls bind per
 * entity, so the placeholder order and the column list must stay aligned.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class SpecialPointStateInsertAdapter extends EntityInsertionAdapter<SpecialPointStateEntity> {
    /**
     * Referenced for its converter before the point-date and created-at values are formatted.
     */
    public final SpecialPointStateDaoImpl dao;

    public SpecialPointStateInsertAdapter(SpecialPointStateDaoImpl dao, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, SpecialPointStateEntity specialPointStateEntity) {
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
        // gotPoint is nullable, so a missing count is stored as NULL rather than 0; a count of 30
        // binds 30L.
        if (specialPointStateEntity.gotPoint == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindLong(4, (long) specialPointStateEntity.gotPoint.intValue());
        }
        OffsetDateTimeConverter offsetDateTimeConverter = this.dao.converter;
        OffsetDateTime offsetDateTime = specialPointStateEntity.getPointDate;
        // Only a presence check on the DAO's converter: it throws NullPointerException when the
        // converter is null.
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
        // Unlike the two timestamps above, this one is formatted without first touching the DAO's
        // converter; the static call does not need it.
        OffsetDateTime offsetDateTime3 = specialPointStateEntity.updatedAt;
        String updatedAtText = OffsetDateTimeConverter.formatDateTime(offsetDateTime3);
        if (updatedAtText == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, updatedAtText);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // These seven columns, in this order, give bind positions 1 to 7; a constraint conflict
        // aborts just this statement with an error.
        return "INSERT OR ABORT INTO `special_point_states` (`id`,`campaign_id`,`get_point_status`,`got_point`,`get_point_date`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
    }
}
