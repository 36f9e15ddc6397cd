/*
 * Deletes one row from flyer_coupons, matched by the entity's id; Room calls bind once per entity
 * to fill the single placeholder before running the statement.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

@SuppressWarnings("unchecked")
class FlyerCouponDeletionAdapter extends EntityDeletionOrUpdateAdapter<FlyerCouponItemEntity> {
    public FlyerCouponDeletionAdapter(final LaxDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `flyer_coupons` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, FlyerCouponItemEntity value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so an entity without an id
        // deletes no row.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getId());
        }
    }
}
