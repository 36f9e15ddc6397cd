/*
 * Inserts special coupon entities into special_coupons through Room's insertion path. Room
 * compiles createQuery once. For each entity it calls bind to fill the 21 placeholders in column
 * order and then executes the insert. Nullable fields become SQL NULL, and the two timestamps are
 * formatted to text through OffsetDateTimeConverter. The dao field supplies the dateTimeConverter
 * object checked before each timestamp is formatted, and the database passed to the constructor
 * owns the compiled statement.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class SpecialCouponInsertAdapter extends EntityInsertionAdapter<SpecialCouponItemEntity> {
    /**
     * Read only in bind, to reach dateTimeConverter before the created and updated timestamps are
     * formatted.
     */
    public final SpecialCouponDao2 dao;

    public SpecialCouponInsertAdapter(SpecialCouponDao2 specialCouponDao, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = specialCouponDao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // INSERT OR ABORT means that a row breaking a table constraint fails with an error and
        // undoes this statement, leaving any existing row untouched rather than replaced. The
        // column list and bind must stay in the same order: a column moved here but not there
        // would store another field's value.
        return "INSERT OR ABORT INTO `special_coupons` (`id`,`coupon_code`,`coupon_type`,`coupon_name`,`use_point`,`thumbnail_image`,`display_start_at`,`display_end_at`,`coupon_explain`,`notandum`,`quantity_limit_flag`,`coupon_limit_cnt`,`total_coupon_cnt`,`lid_limited`,`reservable_tag`,`reserve_ticket_stop_flag`,`alcohol_coupon`,`method_of_limit_quantity`,`pattern_of_quantity_limit`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SpecialCouponItemEntity specialCouponItemEntity) {
        SpecialCouponItemEntity specialCouponItemEntity2 = specialCouponItemEntity;
        Integer num = specialCouponItemEntity2.id;
        if (num == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, num.intValue());
        }
        String str = specialCouponItemEntity2.couponCode;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        String str2 = specialCouponItemEntity2.couponTypeRaw;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
        String str3 = specialCouponItemEntity2.couponName;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str3);
        }
        // use_point here, and coupon_limit_cnt and total_coupon_cnt later, come from the entity's
        // raw string fields and are bound as text. This differs from CouponStateItemUpdateAdapter,
        // which binds usePoint and couponLimitCnt as integers.
        String str4 = specialCouponItemEntity2.usePointRaw;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str4);
        }
        String str5 = specialCouponItemEntity2.getThumbnailImage();
        if (str5 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str5);
        }
        String str6 = specialCouponItemEntity2.displayStartAt;
        if (str6 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str6);
        }
        String str7 = specialCouponItemEntity2.displayEndAt;
        if (str7 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, str7);
        }
        String str8 = specialCouponItemEntity2.couponExplain;
        if (str8 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, str8);
        }
        String str9 = specialCouponItemEntity2.notandum;
        if (str9 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, str9);
        }
        String str10 = specialCouponItemEntity2.quantityLimitFlag;
        if (str10 == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, str10);
        }
        String str11 = specialCouponItemEntity2.couponLimitCntRaw;
        if (str11 == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, str11);
        }
        String str12 = specialCouponItemEntity2.totalCouponCntRaw;
        if (str12 == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, str12);
        }
        String str13 = specialCouponItemEntity2.lidLimited;
        if (str13 == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, str13);
        }
        String str14 = specialCouponItemEntity2.reservableTag;
        if (str14 == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, str14);
        }
        String str15 = specialCouponItemEntity2.reserveTicketStopFlag;
        if (str15 == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, str15);
        }
        String str16 = specialCouponItemEntity2.alcoholCoupon;
        if (str16 == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, str16);
        }
        // Slots 18 and 19 come after alcohol_coupon in the column list, and the binds must stay
        // there for the positions to match.
        String str17 = specialCouponItemEntity2.methodOfLimitQuantity;
        if (str17 == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, str17);
        }
        String str18 = specialCouponItemEntity2.patternOfQuantityLimit;
        if (str18 == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, str18);
        }
        // getClass only dereferences dateTimeConverter, so a null field throws here. The
        // formatting itself is the static formatDateTime, and a null result binds SQL NULL in slot
        // 20 or 21.
        this.dao.dateTimeConverter.getClass();
        String formattedCreatedAt = OffsetDateTimeConverter.formatDateTime(specialCouponItemEntity2.createdAt);
        if (formattedCreatedAt == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, formattedCreatedAt);
        }
        this.dao.dateTimeConverter.getClass();
        String formattedUpdatedAt = OffsetDateTimeConverter.formatDateTime(specialCouponItemEntity2.updatedAt);
        if (formattedUpdatedAt == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, formattedUpdatedAt);
        }
    }
}
