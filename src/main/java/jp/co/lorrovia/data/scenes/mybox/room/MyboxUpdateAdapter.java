/*
 * Writes a MyBoxItemEntity back over the myboxes row with the same id: bind fills the eight SET
 * values in column order, then repeats the id for the WHERE clause. Room's
 * EntityDeletionOrUpdateAdapter base acquires the statement, calls bind and counts the rows
 * changed.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class MyboxUpdateAdapter extends EntityDeletionOrUpdateAdapter<MyBoxItemEntity> {
    /**
     * Provides __offsetDateTimeConverter, the same DAO field the insert adapter formats timestamps
     * with.
     */
    public final MyBoxDaoImpl dao;

    public MyboxUpdateAdapter(MyBoxDaoImpl myBoxDaoImpl, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = myBoxDaoImpl;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, MyBoxItemEntity myBoxItemEntity) {
        // Positions 1 to 8 mirror the insert adapter's binding, so a change to the myboxes column
        // list must be made in both classes.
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
        // Timestamps are formatted to text before binding; a null result from the converter
        // becomes NULL.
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
        // Position 9 is the WHERE id: for id 7 the statement sets id = 7 and targets WHERE id = 7,
        // while a null id binds NULL and, since id = NULL is never true, updates no row.
        if (myBoxItemEntity.id == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindLong(9, myBoxItemEntity.id.intValue());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE OR ABORT `myboxes` SET `id` = ?,`coupon_type` = ?,`coupon_code` = ?,`request_no` = ?,`deal_id` = ?,`limited_at` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
    }
}
