/*
 * Writes one BelraRixStateEntity as a row of event_coupon_states: Room calls createQuery for the
 * SQL and bind to fill its placeholders. The three text fields bind directly, the three
 * OffsetDateTime fields go through OffsetDateTimeConverter.formatDateTime, and a null value
 * becomes SQL NULL.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * Binds one BelraRixStateEntity to the seven placeholders in createQuery. Bind positions 1 to 7
 * must match that column list.
 */
class CouponStateInsertionAdapter extends EntityInsertionAdapter<BelraRixStateEntity> {
    /**
     * Owning DAO; bind touches only its converters field.
     */
    public final BelraRixStateDaoImpl dao;

    public CouponStateInsertionAdapter(BelraRixStateDaoImpl belraRixStateDaoImpl, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = belraRixStateDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, BelraRixStateEntity belraRixStateEntity) {
        BelraRixStateEntity entity = belraRixStateEntity;
        // An id of 0 reaches the table as NULL through nullif(?, 0) in createQuery; any other
        // value is stored as given.
        supportSQLiteStatement.bindLong(1, entity.id);
        String campaignId = entity.campaignId;
        // Null strings take bindNull, others bindString; positions 3 and 4 repeat this.
        if (campaignId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, campaignId);
        }
        String barcode = entity.barcode;
        if (barcode == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, barcode);
        }
        String barcodeNo = entity.barcodeNo;
        if (barcodeNo == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, barcodeNo);
        }
        // The getClass result is discarded; it only dereferences dao.converters before the static
        // formatter call.
        this.dao.converters.getClass();
        OffsetDateTime issuedAt = entity.issuedAt;
        // A null result from formatDateTime binds NULL at position 5; otherwise the text form is
        // stored.
        String issuedAtText = OffsetDateTimeConverter.formatDateTime(issuedAt);
        if (issuedAtText == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, issuedAtText);
        }
        this.dao.converters.getClass();
        OffsetDateTime createdAt = entity.createdAt;
        String createdAtText = OffsetDateTimeConverter.formatDateTime(createdAt);
        if (createdAtText == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, createdAtText);
        }
        // updatedAt calls the static formatter without the converters dereference.
        OffsetDateTime updatedAt = entity.updatedAt;
        String updatedAtText = OffsetDateTimeConverter.formatDateTime(updatedAt);
        if (updatedAtText == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, updatedAtText);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT turns any constraint conflict into an error for this statement rather than a
        // replace or skip.
        return "INSERT OR ABORT INTO `event_coupon_states` (`id`,`campaign_id`,`barcode`,`barcode_no`,`issued_at`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
