/*
 * Turns a trial coupon entity into an insert into trial_coupons: createQuery gives the SQL with
 * twenty-five placeholders, and Room calls bind for each entity before running it. The id is bound
 * as a long. The two timestamps are first formatted to strings by OffsetDateTimeConverter. Every
 * other field, counts and flags included, is bound as a string or NULL. INSERT OR ABORT makes a
 * conflicting row fail the statement with an exception rather than overwrite the existing one.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

@SuppressWarnings("unchecked")
class TrialCouponInsertionAdapter extends EntityInsertionAdapter<TrialCouponItemEntity> {
    public final TrialCouponDaoImpl dao;

    public TrialCouponInsertionAdapter(final TrialCouponDaoImpl dao, final LaxDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // Placeholder positions follow this column order: id is 1, use_point 5, coupon_limit_cnt
        // 13, the four member view flags 20 to 23, created_at 24 and updated_at 25. bind uses the
        // same numbers, so a new column means changing both.
        return "INSERT OR ABORT INTO `trial_coupons` (`id`,`coupon_code`,`coupon_type`,`coupon_name`,`use_point`,`thumbnail_image`,`display_start_at`,`reserve_end_at`,`display_end_at`,`coupon_explain`,`notandum`,`quantity_limit_flag`,`coupon_limit_cnt`,`total_coupon_cnt`,`lid_limited`,`reservable_tag`,`stock_status`,`reserve_ticket_stop_flag`,`alcohol_coupon`,`lawson_credit_member_view_flag`,`other_credit_member_view_flag`,`lawson_cash_member_view_flag`,`other_cash_member_view_flag`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, TrialCouponItemEntity value) {
        // Each nullable field is checked first because bindString and bindLong cannot take null; a
        // null getter result becomes an explicit NULL.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getId());
        }
        if (value.getCouponCode() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getCouponCode());
        }
        if (value.getCouponType() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getCouponType());
        }
        if (value.getCouponName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getCouponName());
        }
        // use_point is bound with bindString, so whatever string the entity holds is passed to the
        // column unchanged.
        if (value.getUsePoint() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getUsePoint());
        }
        if (value.getThumbnailImage() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getThumbnailImage());
        }
        if (value.getDisplayStartAt() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getDisplayStartAt());
        }
        if (value.getReserveEndAt() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getReserveEndAt());
        }
        if (value.getDisplayEndAt() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getDisplayEndAt());
        }
        if (value.getCouponExplain() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getCouponExplain());
        }
        if (value.getNotandum() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getNotandum());
        }
        if (value.getQuantityLimitFlag() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getQuantityLimitFlag());
        }
        // The two counts at indices 13 and 14 are also bound as strings, so a count held as "10"
        // is bound as that text, not as the integer 10.
        if (value.getCouponLimitCnt() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getCouponLimitCnt());
        }
        if (value.getTotalCouponCnt() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getTotalCouponCnt());
        }
        if (value.getLidLimited() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getLidLimited());
        }
        if (value.getReservableTag() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getReservableTag());
        }
        if (value.getStockStatus() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getStockStatus());
        }
        if (value.getReserveTicketStopFlag() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getReserveTicketStopFlag());
        }
        if (value.getAlcoholCoupon() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getAlcoholCoupon());
        }
        // Indices 20 to 23 carry the four member view flags, each a string or NULL.
        if (value.getLawsonCreditMemberViewFlag() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.getLawsonCreditMemberViewFlag());
        }
        if (value.getOtherCreditMemberViewFlag() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.getOtherCreditMemberViewFlag());
        }
        if (value.getLawsonCashMemberViewFlag() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, value.getLawsonCashMemberViewFlag());
        }
        if (value.getOtherCashMemberViewFlag() == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindString(23, value.getOtherCashMemberViewFlag());
        }
        // Formatting happens before the null check, so the check tests the converter's output; a
        // null result stores NULL at index 24.
        final String _tmpP24 = OffsetDateTimeConverter.formatDateTime(value.getCreatedAt());
        if (_tmpP24 == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, _tmpP24);
        }
        // Same conversion for updated_at, bound at the final placeholder, 25.
        final String _tmpP25 = OffsetDateTimeConverter.formatDateTime(value.getUpdatedAt());
        if (_tmpP25 == null) {
            stmt.bindNull(25);
        } else {
            stmt.bindString(25, _tmpP25);
        }
    }
}
