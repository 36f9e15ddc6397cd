/*
 * Writes a FlyerCouponItemEntity over its existing flyer_coupons row. createQuery supplies an
 * UPDATE that sets all nineteen columns and finds the row by id. bind fills twenty placeholders:
 * the first nineteen follow the SET list in order, and the last is the WHERE id. Null fields
 * become SQL NULL, and only the two timestamps pass through OffsetDateTimeConverter; every other
 * field is written as it stands.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class FlyerCouponUpdateAdapter extends EntityDeletionOrUpdateAdapter<FlyerCouponItemEntity> {
  public FlyerCouponUpdateAdapter(FlyerCouponDaoImpl dao, LaxDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  /**
   * Owning DAO. Only its converter is read, and touching it before each timestamp is formatted
   * makes a null converter fail the bind with NullPointerException.
   */
  public final FlyerCouponDaoImpl dao;

  @Override
  public final String createQuery() {
    // Placeholder order here must match the bind indexes exactly: adding or moving a column shifts
    // every later slot, including the WHERE id at 20. Setting id to the same value it is matched
    // by leaves the key unchanged.
    return "UPDATE OR ABORT `flyer_coupons` SET `id` = ?,`campaign_id` = ?,`tag_text` = ?,`disp_type` = ?,`coupon_name` = ?,`thumbnail_image` = ?,`barcode` = ?,`barcode_no` = ?,`display_start_at` = ?,`display_end_at` = ?,`coupon_explain` = ?,`notandum` = ?,`created_at` = ?,`updated_at` = ?,`coupon_used_flag` = ?,`coupon_get_flag` = ?,`coupon_stock_flag` = ?,`discount_type` = ?,`discount_value` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, FlyerCouponItemEntity value) {
    // Here id is a nullable Long. A null id binds NULL in both slot 1 and slot 20, and since WHERE
    // id = NULL is never true in SQL, no row is updated.
    if ((value.getId() == null)) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.getId());
    }
    if ((value.getCampaignId() == null)) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getCampaignId());
    }
    if ((value.getTagText() == null)) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getTagText());
    }
    if ((value.getDispType() == null)) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getDispType());
    }
    if ((value.getCouponName() == null)) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getCouponName());
    }
    if ((value.getThumbnailImage() == null)) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getThumbnailImage());
    }
    if ((value.getBarcode() == null)) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.getBarcode());
    }
    if ((value.getBarcodeNo() == null)) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.getBarcodeNo());
    }
    // The display start and end values are bound as plain strings and do not go through the date
    // converter.
    if ((value.getDisplayStartAt() == null)) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.getDisplayStartAt());
    }
    if ((value.getDisplayEndAt() == null)) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.getDisplayEndAt());
    }
    if ((value.getCouponExplain() == null)) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.getCouponExplain());
    }
    if ((value.getNotandum() == null)) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.getNotandum());
    }
    // The converter turns the OffsetDateTime into text. A null result, when it occurs, is stored
    // as NULL.
    dao.converter.getClass();String _tmp = OffsetDateTimeConverter.formatDateTime(value.getCreatedAt());
    if ((_tmp == null)) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, _tmp);
    }
    dao.converter.getClass();String _tmp_1 = OffsetDateTimeConverter.formatDateTime(value.getUpdatedAt());
    if ((_tmp_1 == null)) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, _tmp_1);
    }
    // The three flags and both discount fields are bound as text, just as the entity returns them.
    if ((value.getCouponUsedFlag() == null)) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, value.getCouponUsedFlag());
    }
    if ((value.getCouponGetFlag() == null)) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, value.getCouponGetFlag());
    }
    if ((value.getCouponStockFlag() == null)) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, value.getCouponStockFlag());
    }
    if ((value.getDiscountType() == null)) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, value.getDiscountType());
    }
    if ((value.getDiscountValue() == null)) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, value.getDiscountValue());
    }
    // Slot 20 is the WHERE key; it repeats the id bound in slot 1 so the row being updated is the
    // row that is found.
    if ((value.getId() == null)) {
      statement.bindNull(20);
    } else {
      statement.bindLong(20, value.getId());
    }
  }
}
