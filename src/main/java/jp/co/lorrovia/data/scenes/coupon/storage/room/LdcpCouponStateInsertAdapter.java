/*
 * Inserts CampaignCouponStatusEntity rows into ldcp_coupon_states with OR ABORT, so a constraint
 * violation makes the insert throw. bind fills ten placeholders in column order: seven nullable id
 * and text fields, then three timestamps formatted through OffsetDateTimeConverter.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class LdcpCouponStateInsertAdapter extends EntityInsertionAdapter<CampaignCouponStatusEntity> {
  /**
   * Used only for the converters null check ahead of formatting.
   */
  public final CouponStateDaoImpl dao;

  public LdcpCouponStateInsertAdapter(CouponStateDaoImpl dao, LaxDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
        // create_at at index 8 and created_at at index 9 are separate columns, filled from
        // createAt and createdAt respectively.
        final String _query = "INSERT OR ABORT INTO `ldcp_coupon_states` (`id`,`coupon_barcode`,`coupon_barcode_number`,`campaign_id`,`gift_id`,`coupon_code`,`trading_id`,`create_at`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        return _query;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement,
      CampaignCouponStatusEntity value) {
    // Every nullable field is tested before binding, since bindString and bindLong cannot receive
    // a Java null; null becomes SQL NULL.
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
    if (value.couponBarcode == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.couponBarcode);
    }
    if (value.couponBarcodeNumber == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.couponBarcodeNumber);
    }
    if (value.campaignId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.campaignId);
    }
    if (value.giftId == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.giftId);
    }
    if (value.couponCode == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.couponCode);
    }
    if (value.tradingId == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.tradingId);
    }
    // getClass throws only when the dao's converters is null; formatDateTime is a static call.
    this.dao.converters.getClass();
    final String _tmp = OffsetDateTimeConverter.formatDateTime(value.createAt);
    if (_tmp == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmp);
    }
    this.dao.converters.getClass();
    final String _tmp_1 = OffsetDateTimeConverter.formatDateTime(value.createdAt);
    if (_tmp_1 == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, _tmp_1);
    }
    // updatedAt is formatted the same way, and a null result binds NULL to updated_at.
    final String _tmp_2 = OffsetDateTimeConverter.formatDateTime(value.updatedAt);
    if (_tmp_2 == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, _tmp_2);
    }
  }
}
