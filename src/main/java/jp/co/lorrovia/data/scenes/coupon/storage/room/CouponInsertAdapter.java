/*
 * Writes CampaignCouponContentEntity rows into ldcp_coupons for Room: createQuery supplies the
 * INSERT text and bind fills its placeholders. The column binding lives in the static bindColumns,
 * so CouponUpdateAdapter fills placeholders 1 to 10 of its UPDATE exactly the same way before
 * adding its WHERE key. Each adapter owns one OffsetDateTimeConverter and hands it in on every
 * bind.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * Binds CampaignCouponContentEntity to the ten placeholders of createQuery in column order.
 */
class CouponInsertAdapter extends EntityInsertionAdapter<CampaignCouponContentEntity> {
  public final CouponDaoImpl dao;
  private final OffsetDateTimeConverter converter = new OffsetDateTimeConverter();

  public CouponInsertAdapter(CouponDaoImpl dao, LaxDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint conflict fail this statement with an exception instead of
    // replacing or skipping the row.
    return "INSERT OR ABORT INTO `ldcp_coupons` (`id`,`campaign_id`,`gift_id`,`coupon_code`,`apli_coupon_name`,`thumbnail_image`,`coupon_start_date`,`coupon_end_date`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, CampaignCouponContentEntity value) {
    bindColumns(statement, value, converter);
  }

  // Shared with CouponUpdateAdapter, which binds the same ten columns before its WHERE id.
  static void bindColumns(SupportSQLiteStatement statement, CampaignCouponContentEntity value,
      OffsetDateTimeConverter converter) {
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.getId());
    }
    // Columns 2 to 4 take no null branch, unlike the columns after them.
    statement.bindString(2, value.getCampaignId());
    statement.bindString(3, value.getGiftId());
    statement.bindString(4, value.getCouponCode());
    bindNullable(statement, 5, value.getApliCouponName());
    bindNullable(statement, 6, value.getThumbnailImage());
    // Timestamps become text through the converter, and a null result is stored as SQL NULL by
    // bindNullable.
    bindNullable(statement, 7, converter.formatDateTime(value.getCouponStartDate()));
    bindNullable(statement, 8, converter.formatDateTime(value.getCouponEndDate()));
    bindNullable(statement, 9, converter.formatDateTime(value.getCreatedAt()));
    bindNullable(statement, 10, converter.formatDateTime(value.getUpdatedAt()));
  }

  private static void bindNullable(SupportSQLiteStatement statement, int index, String text) {
    if (text == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, text);
    }
  }
}
