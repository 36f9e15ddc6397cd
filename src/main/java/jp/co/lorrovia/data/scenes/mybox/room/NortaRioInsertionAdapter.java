/*
 * Turns a NortaRioInfoItemEntity into one pay_campaigns row: bind fills fourteen placeholders,
 * with NULL for absent nullable fields and with timestamps first formatted through the DAO's
 * converter. Room's EntityInsertionAdapter base acquires the statement, calls bind and runs the
 * insert, so bind itself executes nothing.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

/**
 * Binds a NortaRioInfoItemEntity into the insert below; positions 1 to 14 follow its column
 * list.
 */
class NortaRioInsertionAdapter extends EntityInsertionAdapter<NortaRioInfoItemEntity> {
    /**
     * Held only for its __offsetDateTimeConverter, which formats createdAt and updatedAt.
     */
    public final NortaRioDao2 dao;

    public NortaRioInsertionAdapter(NortaRioDao2 nortaRioDao2, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = nortaRioDao2;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, NortaRioInfoItemEntity nortaRioInfoItemEntity) {
        // id is nullable: NULL when absent, otherwise its int value widened to long.
        if (nortaRioInfoItemEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, nortaRioInfoItemEntity.id.intValue());
        }
        // payNo and dispOrder go straight to bindLong with no NULL branch, so these two columns
        // always receive a number from the entity.
        supportSQLiteStatement.bindLong(2, nortaRioInfoItemEntity.payNo);
        supportSQLiteStatement.bindLong(3, nortaRioInfoItemEntity.dispOrder);
        // Each string field has its own null check, so one missing value leaves only its own
        // column NULL and the rest still bind.
        if (nortaRioInfoItemEntity.payName == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, nortaRioInfoItemEntity.payName);
        }
        if (nortaRioInfoItemEntity.payIcon == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, nortaRioInfoItemEntity.payIcon);
        }
        if (nortaRioInfoItemEntity.useFlag == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, nortaRioInfoItemEntity.useFlag);
        }
        if (nortaRioInfoItemEntity.startType == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, nortaRioInfoItemEntity.startType);
        }
        if (nortaRioInfoItemEntity.startUrl == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, nortaRioInfoItemEntity.startUrl);
        }
        if (nortaRioInfoItemEntity.dispStartDate == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, nortaRioInfoItemEntity.dispStartDate);
        }
        if (nortaRioInfoItemEntity.dispEndDate == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, nortaRioInfoItemEntity.dispEndDate);
        }
        if (nortaRioInfoItemEntity.packageId == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, nortaRioInfoItemEntity.packageId);
        }
        // The field installTrackingUrl fills column install_tracking, the twelfth name in the
        // insert's column list, so field and column names differ here.
        if (nortaRioInfoItemEntity.installTrackingUrl == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, nortaRioInfoItemEntity.installTrackingUrl);
        }
        // Both timestamps go through the converter before binding; a null result from
        // formatDateTime is stored as NULL at 13 or 14.
        String formatDateTime = this.dao.__offsetDateTimeConverter.formatDateTime(nortaRioInfoItemEntity.createdAt);
        if (formatDateTime == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, formatDateTime);
        }
        String formatDateTime2 = this.dao.__offsetDateTimeConverter.formatDateTime(nortaRioInfoItemEntity.updatedAt);
        if (formatDateTime2 == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, formatDateTime2);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT turns a constraint conflict, such as an id already present, into an error for
        // the caller with this statement's changes undone, rather than a replace or a skip.
        return "INSERT OR ABORT INTO `pay_campaigns` (`id`,`pay_no`,`disp_order`,`pay_name`,`pay_icon`,`use_flag`,`start_type`,`start_url`,`disp_start_date`,`disp_end_date`,`package_id`,`install_tracking`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
