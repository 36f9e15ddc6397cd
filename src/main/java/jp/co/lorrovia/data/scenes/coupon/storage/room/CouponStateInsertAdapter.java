/*
 * Writes a CouponStateItemEntity into the coupon_states table as a new row. Room compiles the
 * INSERT from createQuery once, then for each entity calls bind to fill all 33 placeholders in
 * column order before executing it. Only the two timestamp columns pass through
 * OffsetDateTimeConverter.formatDateTime; every other text column is copied as stored on the
 * entity. Because the statement uses OR ABORT, a row that breaks a table constraint makes the
 * insert fail with an error rather than overwrite.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class CouponStateInsertAdapter extends EntityInsertionAdapter<CouponStateItemEntity> {
  /**
   * Held only so bind can reach the dao's converters field as a null check; nothing else on the
   * dao is used here.
   */
  public final CouponStateDaoImpl2 dao;

  public CouponStateInsertAdapter(CouponStateDaoImpl2 dao, LaxDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
        // Column order fixes placeholder numbers: 1 is id, 14 coupon_limit_cnt, 31 use_point, 32
        // created_at and 33 updated_at; adding or moving a column means renumbering every bind
        // call after it.
        final String _query = "INSERT OR ABORT INTO `coupon_states` (`id`,`request_no`,`deal_id`,`coupon_code`,`coupon_type`,`coupon_name`,`thumbnail_image`,`display_start_at`,`reserve_end_at`,`display_end_at`,`coupon_explain`,`notandum`,`quantity_limit_flag`,`coupon_limit_cnt`,`total_coupon_cnt`,`lid_limited`,`reservable_tag`,`alcohol_coupon`,`request_status`,`reserve_at`,`reserve_limit_at`,`reserve_cancel_at`,`reserve_ticket_stop_flag`,`barcode_no`,`barcode_no2`,`ticket_at`,`ticket_limit_at`,`use_at`,`use_store_code`,`use_store_name`,`use_point`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        return _query;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement,
      CouponStateItemEntity value) {
    // Each nullable field is checked first because bindString rejects null and unboxing a null id
    // for bindLong would throw; a null value goes into the row as SQL NULL.
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.getId());
    }
    if (value.requestNo == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.requestNo);
    }
    if (value.dealId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.dealId);
    }
    if (value.couponCode == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.couponCode);
    }
    // coupon_type receives the raw string kept in couponTypeRaw.
    if (value.couponTypeRaw == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.couponTypeRaw);
    }
    if (value.couponName == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.couponName);
    }
    if (value.thumbnailImage == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.thumbnailImage);
    }
    // display_start_at and the other text *_at fields up to use_at are bound as the stored strings
    // with no date formatting.
    if (value.displayStartAt == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.displayStartAt);
    }
    if (value.reserveEndAt == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.reserveEndAt);
    }
    if (value.displayEndAt == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.displayEndAt);
    }
    if (value.couponExplain == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.couponExplain);
    }
    if (value.notandum == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.notandum);
    }
    if (value.quantityLimitFlag == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, value.quantityLimitFlag);
    }
    // There is no null branch here, so coupon_limit_cnt never receives NULL from this adapter.
    statement.bindLong(14, value.couponLimitCnt);
    // total_coupon_cnt, unlike coupon_limit_cnt, is bound as text.
    if (value.totalCouponCnt == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, value.totalCouponCnt);
    }
    if (value.lidLimited == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, value.lidLimited);
    }
    if (value.reservableTag == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, value.reservableTag);
    }
    if (value.alcoholCoupon == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, value.alcoholCoupon);
    }
    if (value.requestStatus == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, value.requestStatus);
    }
    if (value.reserveAt == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, value.reserveAt);
    }
    if (value.reserveLimitAt == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, value.reserveLimitAt);
    }
    if (value.reserveCancelAt == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, value.reserveCancelAt);
    }
    if (value.reserveTicketStopFlag == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, value.reserveTicketStopFlag);
    }
    if (value.barcodeNo == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, value.barcodeNo);
    }
    if (value.barcodeNo2 == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, value.barcodeNo2);
    }
    if (value.ticketAt == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, value.ticketAt);
    }
    if (value.ticketLimitAt == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, value.ticketLimitAt);
    }
    if (value.useAt == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, value.useAt);
    }
    if (value.useStoreCode == null) {
      statement.bindNull(29);
    } else {
      statement.bindString(29, value.useStoreCode);
    }
    if (value.useStoreName == null) {
      statement.bindNull(30);
    } else {
      statement.bindString(30, value.useStoreName);
    }
    // usePoint, like couponLimitCnt, goes straight to bindLong, so use_point never gets NULL here.
    statement.bindLong(31, value.usePoint);
    // getClass throws NullPointerException if the dao's converters field is null; formatDateTime
    // is called statically, so the check is this call's only effect.
    this.dao.converters.getClass();
    final String _tmp = OffsetDateTimeConverter.formatDateTime(value.createdAt);
    // The formatter's result is null-checked, so a null result is stored as SQL NULL in
    // created_at.
    if (_tmp == null) {
      statement.bindNull(32);
    } else {
      statement.bindString(32, _tmp);
    }
    // The same converters check repeats before formatting updatedAt into placeholder 33.
    this.dao.converters.getClass();
    final String _tmp_1 = OffsetDateTimeConverter.formatDateTime(value.updatedAt);
    if (_tmp_1 == null) {
      statement.bindNull(33);
    } else {
      statement.bindString(33, _tmp_1);
    }
  }
}
