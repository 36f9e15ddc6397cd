/*
 * Deletes the non_point_member_coupons row whose id matches a given NonPointMemberCouponItemEntity
 * through Room's deletion-or-update adapter. Only the id is bound, so all other fields are
 * ignored.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class NonPointMemberCouponDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public NonPointMemberCouponDeleteAdapter(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `non_point_member_coupons` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        NonPointMemberCouponItemEntity nonPointMemberCouponItemEntity = (NonPointMemberCouponItemEntity) obj;
        // A null id binds NULL, and because id = NULL is never true in SQL, nothing is deleted.
        if (nonPointMemberCouponItemEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, (long) nonPointMemberCouponItemEntity.id.intValue());
        }
    }
}
