/*
 * Turns each CouponFilterTagEntity2 into one new coupon_filter_tags row. createQuery supplies the
 * INSERT, and bind fills its five placeholders from the entity's getters. Null text becomes SQL
 * NULL, and both timestamps are stored as strings made by OffsetDateTimeConverter.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * Binds one CouponFilterTagEntity2 to the insert below, in column order.
 */
class CouponFilterTagInsertionAdapter extends EntityInsertionAdapter<CouponFilterTagEntity2> {
  public CouponFilterTagInsertionAdapter(CouponFilterTagDaoImpl2 dao, LaxDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  /**
   * Owning DAO. Only its converter is read: it is touched before each static format call, so a
   * null converter makes bind throw NullPointerException.
   */
  public final CouponFilterTagDaoImpl2 dao;

  @Override
  public final String createQuery() {
    // nullif(?, 0) stores an id of 0 as NULL, while any other id is kept (id 0 gives NULL, id 7
    // gives 7). OR ABORT fails the insert on a constraint clash.
    return "INSERT OR ABORT INTO `coupon_filter_tags` (`id`,`campaign_id`,`tag`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, CouponFilterTagEntity2 value) {
    statement.bindLong(1, value.getId());
    if ((value.getCampaignId() == null)) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getCampaignId());
    }
    if ((value.getTag() == null)) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getTag());
    }
    dao.converter.getClass();String _tmp = OffsetDateTimeConverter.formatDateTime(value.getCreatedAt());
    if ((_tmp == null)) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp);
    }
    dao.converter.getClass();String _tmp_1 = OffsetDateTimeConverter.formatDateTime(value.getUpdatedAt());
    if ((_tmp_1 == null)) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp_1);
    }
  }
}
