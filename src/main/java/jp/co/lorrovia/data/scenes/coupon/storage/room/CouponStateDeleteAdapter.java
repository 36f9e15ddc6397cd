/*
 * Room adapter that deletes one coupon_states row per entity, matched by id; Room's handle methods
 * compile createQuery once and call bind for each entity before executing.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class CouponStateDeleteAdapter extends EntityDeletionOrUpdateAdapter<CouponStateItemEntity> {
  public CouponStateDeleteAdapter(LaxDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
        final String _query = "DELETE FROM `coupon_states` WHERE `id` = ?";
        return _query;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement,
      CouponStateItemEntity value) {
    // A null id binds SQL NULL, and since id = NULL is never true in SQL, such an entity deletes
    // nothing.
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.getId());
    }
  }
}
