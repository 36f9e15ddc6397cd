/*
 * Updates ldcp_coupons rows for Room. bind reuses CouponInsertAdapter.bindColumns for the ten SET
 * placeholders, then binds the entity id again as the eleventh, the WHERE key.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * Updates one ldcp_coupons row, matched by id, with every column of the entity.
 */
class CouponUpdateAdapter extends EntityDeletionOrUpdateAdapter<CampaignCouponContentEntity> {
  public final CouponDaoImpl dao;
  private final OffsetDateTimeConverter converter = new OffsetDateTimeConverter();

  public CouponUpdateAdapter(CouponDaoImpl dao, LaxDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // OR ABORT turns a constraint conflict into a thrown error for this statement.
    return "UPDATE OR ABORT `ldcp_coupons` SET `id` = ?,`campaign_id` = ?,`gift_id` = ?,`coupon_code` = ?,`apli_coupon_name` = ?,`thumbnail_image` = ?,`coupon_start_date` = ?,`coupon_end_date` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, CampaignCouponContentEntity value) {
    CouponInsertAdapter.bindColumns(statement, value, converter);
    // A null id binds NULL, and WHERE id = NULL is never true in SQL, so such an entity updates no
    // row.
    if (value.getId() == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, value.getId());
    }
  }
}
