/*
 * Turns a MyBoxItemEntity into one myboxes row: bind fills the eight placeholders of createQuery's
 * insert in column order, with both timestamps first formatted through the DAO's converter. Room's
 * EntityInsertionAdapter base acquires the statement, calls bind and runs the insert.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class MyboxInsertionAdapter extends EntityInsertionAdapter<MyBoxItemEntity> {
    /**
     * Held only for its __offsetDateTimeConverter, which formats createdAt and updatedAt.
     */
    public final MyBoxDaoImpl dao;

    public MyboxInsertionAdapter(MyBoxDaoImpl myBoxDaoImpl, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = myBoxDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, MyBoxItemEntity myBoxItemEntity) {
        // A null id goes in as NULL; any other id is bound as its int value widened to long.
        if (myBoxItemEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, myBoxItemEntity.id.intValue());
        }
        if (myBoxItemEntity.couponType == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, myBoxItemEntity.couponType);
        }
        if (myBoxItemEntity.couponCode == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, myBoxItemEntity.couponCode);
        }
        if (myBoxItemEntity.requestNo == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, myBoxItemEntity.requestNo);
        }
        if (myBoxItemEntity.dealId == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, myBoxItemEntity.dealId);
        }
        if (myBoxItemEntity.limitedAt == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, myBoxItemEntity.limitedAt);
        }
        // The converter's String result is bound, not the OffsetDateTime; a null result is stored
        // as NULL at position 7, and updatedAt follows the same rule at 8.
        String formatDateTime = this.dao.__offsetDateTimeConverter.formatDateTime(myBoxItemEntity.createdAt);
        if (formatDateTime == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, formatDateTime);
        }
        String formatDateTime2 = this.dao.__offsetDateTimeConverter.formatDateTime(myBoxItemEntity.updatedAt);
        if (formatDateTime2 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, formatDateTime2);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint conflict, such as a repeated id, abort this statement and
        // undo its changes, raising an error to the caller rather than replacing or skipping the
        // row.
        return "INSERT OR ABORT INTO `myboxes` (`id`,`coupon_type`,`coupon_code`,`request_no`,`deal_id`,`limited_at`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
