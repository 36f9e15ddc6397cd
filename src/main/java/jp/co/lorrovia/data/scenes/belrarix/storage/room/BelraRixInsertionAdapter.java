/*
 * Turns one BelraRixEntity into an insert on event_coupons: Room's EntityInsertionAdapter calls
 * createQuery for the SQL and bind for each entity. Text fields bind directly, the four
 * OffsetDateTime fields pass through OffsetDateTimeConverter.formatDateTime first, and a null
 * value becomes SQL NULL.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * Binds one BelraRixEntity to the twelve placeholders of the INSERT in createQuery. Bind
 * positions 1 to 12 follow that column list, so adding or reordering a column means changing both
 * places.
 */
class BelraRixInsertionAdapter extends EntityInsertionAdapter<BelraRixEntity> {
    /**
     * Owning DAO; bind reads only its converters field.
     */
    public final BelraRixDaoImpl dao;

    public BelraRixInsertionAdapter(BelraRixDaoImpl belraRixDaoImpl, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = belraRixDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, BelraRixEntity belraRixEntity) {
        BelraRixEntity entity = belraRixEntity;
        // The id binds as a long; nullif(?, 0) in createQuery turns an id of 0 into NULL, which
        // lets SQLite assign the key when id is an INTEGER PRIMARY KEY.
        supportSQLiteStatement.bindLong(1, entity.id);
        String campaignId = entity.campaignId;
        // Nullable text follows one pattern at positions 2 to 7 and 10: bindNull when the field is
        // null, bindString otherwise, so a null field is stored as SQL NULL.
        if (campaignId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, campaignId);
        }
        String tagText = entity.tagText;
        if (tagText == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, tagText);
        }
        String eventType = entity.eventType;
        if (eventType == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, eventType);
        }
        String couponName = entity.couponName;
        if (couponName == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, couponName);
        }
        String thumbnailImage = entity.thumbnailImage;
        if (thumbnailImage == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, thumbnailImage);
        }
        String couponExplain = entity.couponExplain;
        if (couponExplain == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, couponExplain);
        }
        // The getClass result is discarded; the call only dereferences dao.converters, while
        // formatDateTime is invoked statically.
        this.dao.converters.getClass();
        OffsetDateTime displayStartAt = entity.displayStartAt;
        // Whenever formatDateTime returns null, position 8 is bound as NULL; otherwise the
        // formatted text is what the column stores.
        String displayStartAtText = OffsetDateTimeConverter.formatDateTime(displayStartAt);
        if (displayStartAtText == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, displayStartAtText);
        }
        this.dao.converters.getClass();
        OffsetDateTime displayEndAt = entity.displayEndAt;
        String displayEndAtText = OffsetDateTimeConverter.formatDateTime(displayEndAt);
        if (displayEndAtText == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, displayEndAtText);
        }
        String notandum = entity.notandum;
        if (notandum == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, notandum);
        }
        // createdAt and updatedAt skip the converters dereference and call the static formatter
        // directly, with the same null handling at positions 11 and 12.
        OffsetDateTime createdAt = entity.createdAt;
        String createdAtText = OffsetDateTimeConverter.formatDateTime(createdAt);
        if (createdAtText == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, createdAtText);
        }
        OffsetDateTime updatedAt = entity.updatedAt;
        String updatedAtText = OffsetDateTimeConverter.formatDateTime(updatedAt);
        if (updatedAtText == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, updatedAtText);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes any constraint conflict fail this statement with an error rather than
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `event_coupons` (`id`,`campaign_id`,`tag_text`,`event_type`,`coupon_name`,`thumbnail_image`,`coupon_explain`,`display_start_at`,`display_end_at`,`notandum`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
