/*
 * Writes one edited coupon state back to the coupon_states table through Room's update path. Room
 * calls createQuery once to compile the statement. For each entity it then calls bind to fill the
 * 34 placeholders and executes the update. The entity's id fills both the first SET value and the
 * WHERE value, so the row changed is the one whose id the entity carries. The dao field supplies
 * the converter object checked before the two timestamps are formatted, and the database passed to
 * the constructor owns the compiled statement.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * As an EntityDeletionOrUpdateAdapter, its handle methods acquire the shared statement, call bind,
 * execute it as an update and release it, so callers never work with the statement directly.
 */
class CouponStateItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<CouponStateItemEntity> {
    /**
     * Read only in bind, to reach couponConverters before each timestamp is formatted.
     */
    public final CouponStateDaoImpl2 dao;

    public CouponStateItemUpdateAdapter(CouponStateDaoImpl2 couponStateDaoImpl, LaxDatabase laxDatabase) {
        // Passing the database lets the shared statement be compiled against it and reused between
        // acquire and release.
        super(laxDatabase);
        this.dao = couponStateDaoImpl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // UPDATE OR ABORT means that a constraint conflict on the new values stops this statement,
        // undoes its own changes and raises an error, while earlier statements in the same
        // transaction stay in place. The SET list names 33 columns in a fixed order and the WHERE
        // id is the 34th placeholder. bind must follow exactly this order: a column moved here but
        // not in bind would silently receive another field's value.
        return "UPDATE OR ABORT `coupon_states` SET `id` = ?,`request_no` = ?,`deal_id` = ?,`coupon_code` = ?,`coupon_type` = ?,`coupon_name` = ?,`thumbnail_image` = ?,`display_start_at` = ?,`reserve_end_at` = ?,`display_end_at` = ?,`coupon_explain` = ?,`notandum` = ?,`quantity_limit_flag` = ?,`coupon_limit_cnt` = ?,`total_coupon_cnt` = ?,`lid_limited` = ?,`reservable_tag` = ?,`alcohol_coupon` = ?,`request_status` = ?,`reserve_at` = ?,`reserve_limit_at` = ?,`reserve_cancel_at` = ?,`reserve_ticket_stop_flag` = ?,`barcode_no` = ?,`barcode_no2` = ?,`ticket_at` = ?,`ticket_limit_at` = ?,`use_at` = ?,`use_store_code` = ?,`use_store_name` = ?,`use_point` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CouponStateItemEntity couponStateItemEntity) {
        CouponStateItemEntity couponStateItemEntity2 = couponStateItemEntity;
        Integer num = couponStateItemEntity2.getId();
        if (num == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            // The boxed Integer is widened to a long, so id 7, for example, binds as 7 in slot 1.
            supportSQLiteStatement.bindLong(1, num.intValue());
        }
        String str = couponStateItemEntity2.requestNo;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        String str2 = couponStateItemEntity2.dealId;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
        String str3 = couponStateItemEntity2.couponCode;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str3);
        }
        String str4 = couponStateItemEntity2.couponTypeRaw;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str4);
        }
        String str5 = couponStateItemEntity2.couponName;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str5);
        }
        String str6 = couponStateItemEntity2.thumbnailImage;
        if (str6 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str6);
        }
        String str7 = couponStateItemEntity2.displayStartAt;
        if (str7 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, str7);
        }
        String str8 = couponStateItemEntity2.reserveEndAt;
        if (str8 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, str8);
        }
        String str9 = couponStateItemEntity2.displayEndAt;
        if (str9 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, str9);
        }
        String str10 = couponStateItemEntity2.couponExplain;
        if (str10 == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, str10);
        }
        String str11 = couponStateItemEntity2.notandum;
        if (str11 == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, str11);
        }
        String str12 = couponStateItemEntity2.quantityLimitFlag;
        if (str12 == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, str12);
        }
        // couponLimitCnt is bound with no null check, so coupon_limit_cnt always receives a number
        // from this adapter and never NULL, while total_coupon_cnt beside it is stored as text.
        supportSQLiteStatement.bindLong(14, couponStateItemEntity2.couponLimitCnt);
        String str13 = couponStateItemEntity2.totalCouponCnt;
        if (str13 == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, str13);
        }
        String str14 = couponStateItemEntity2.lidLimited;
        if (str14 == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, str14);
        }
        String str15 = couponStateItemEntity2.reservableTag;
        if (str15 == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, str15);
        }
        String str16 = couponStateItemEntity2.alcoholCoupon;
        if (str16 == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, str16);
        }
        String str17 = couponStateItemEntity2.requestStatus;
        if (str17 == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, str17);
        }
        String str18 = couponStateItemEntity2.reserveAt;
        if (str18 == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, str18);
        }
        String str19 = couponStateItemEntity2.reserveLimitAt;
        if (str19 == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, str19);
        }
        String str20 = couponStateItemEntity2.reserveCancelAt;
        if (str20 == null) {
            supportSQLiteStatement.bindNull(22);
        } else {
            supportSQLiteStatement.bindString(22, str20);
        }
        String str21 = couponStateItemEntity2.reserveTicketStopFlag;
        if (str21 == null) {
            supportSQLiteStatement.bindNull(23);
        } else {
            supportSQLiteStatement.bindString(23, str21);
        }
        String str22 = couponStateItemEntity2.barcodeNo;
        if (str22 == null) {
            supportSQLiteStatement.bindNull(24);
        } else {
            supportSQLiteStatement.bindString(24, str22);
        }
        String str23 = couponStateItemEntity2.barcodeNo2;
        if (str23 == null) {
            supportSQLiteStatement.bindNull(25);
        } else {
            supportSQLiteStatement.bindString(25, str23);
        }
        String str24 = couponStateItemEntity2.ticketAt;
        if (str24 == null) {
            supportSQLiteStatement.bindNull(26);
        } else {
            supportSQLiteStatement.bindString(26, str24);
        }
        String str25 = couponStateItemEntity2.ticketLimitAt;
        if (str25 == null) {
            supportSQLiteStatement.bindNull(27);
        } else {
            supportSQLiteStatement.bindString(27, str25);
        }
        String str26 = couponStateItemEntity2.useAt;
        if (str26 == null) {
            supportSQLiteStatement.bindNull(28);
        } else {
            supportSQLiteStatement.bindString(28, str26);
        }
        String str27 = couponStateItemEntity2.useStoreCode;
        if (str27 == null) {
            supportSQLiteStatement.bindNull(29);
        } else {
            supportSQLiteStatement.bindString(29, str27);
        }
        String str28 = couponStateItemEntity2.useStoreName;
        if (str28 == null) {
            supportSQLiteStatement.bindNull(30);
        } else {
            supportSQLiteStatement.bindString(30, str28);
        }
        // Like couponLimitCnt, usePoint is bound directly as an integer, so use_point only ever
        // gets a number here.
        supportSQLiteStatement.bindLong(31, couponStateItemEntity2.usePoint);
        // getClass only dereferences couponConverters, so a null converter field throws here
        // before any formatting. The formatting itself is the static
        // OffsetDateTimeConverter.formatDateTime, whose String result is stored as text.
        this.dao.couponConverters.getClass();
        String formattedCreatedAt = OffsetDateTimeConverter.formatDateTime(couponStateItemEntity2.createdAt);
        // A null formatted value is written as SQL NULL rather than as empty text.
        if (formattedCreatedAt == null) {
            supportSQLiteStatement.bindNull(32);
        } else {
            supportSQLiteStatement.bindString(32, formattedCreatedAt);
        }
        this.dao.couponConverters.getClass();
        String formattedUpdatedAt = OffsetDateTimeConverter.formatDateTime(couponStateItemEntity2.updatedAt);
        if (formattedUpdatedAt == null) {
            supportSQLiteStatement.bindNull(33);
        } else {
            supportSQLiteStatement.bindString(33, formattedUpdatedAt);
        }
        // The id is bound again for the WHERE clause.
        Integer num2 = couponStateItemEntity2.getId();
        // If the id is null, the WHERE clause compares id = NULL, which SQLite never treats as
        // true, so no row changes. With id 7, only the row whose id is 7 is rewritten.
        if (num2 == null) {
            supportSQLiteStatement.bindNull(34);
        } else {
            supportSQLiteStatement.bindLong(34, num2.intValue());
        }
    }
}
