/*
 * Writes a NonPointMemberCouponItemEntity as a new row of non_point_member_coupons through Room's
 * insertion adapter. createQuery supplies a 20-placeholder INSERT, and bind fills placeholders 1
 * to 20 from the entity in that column order, binding SQL NULL for any null value. The two
 * OffsetDateTime fields are turned into strings by OffsetDateTimeConverter, and every other non-id
 * field is bound as text unchanged.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class NonPointMemberCouponInsertAdapter extends EntityInsertionAdapter {
    public final NonPointMemberCouponDaoImpl dao;

    public NonPointMemberCouponInsertAdapter(NonPointMemberCouponDaoImpl nonPointMemberCouponDaoImpl, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = nonPointMemberCouponDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement with an exception, rather than
        // replacing or skipping the row. The order of the column list defines the placeholder
        // numbers used in bind.
        return "INSERT OR ABORT INTO `non_point_member_coupons` (`id`,`campaign_id`,`tag_text`,`disp_type`,`coupon_name`,`thumbnail_image`,`barcode`,`barcode_no`,`display_start_at`,`display_end_at`,`coupon_explain`,`notandum`,`divide_type`,`created_at`,`updated_at`,`coupon_used_flag`,`coupon_get_flag`,`coupon_stock_flag`,`discount_type`,`discount_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The unchecked cast means that passing any other object type fails with a
        // ClassCastException.
        NonPointMemberCouponItemEntity nonPointMemberCouponItemEntity = (NonPointMemberCouponItemEntity) obj;
        if (nonPointMemberCouponItemEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            // The id is widened from int to long because integers are bound through bindLong. A
            // null id binds NULL at index 1 instead.
            supportSQLiteStatement.bindLong(1, (long) nonPointMemberCouponItemEntity.id.intValue());
        }
        // Campaign id, tag text, coupon name and thumbnail image are read through getters, and the
        // rest directly from fields. Either way, a null value becomes bindNull at the same index.
        if (nonPointMemberCouponItemEntity.getCampaignId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, nonPointMemberCouponItemEntity.getCampaignId());
        }
        if (nonPointMemberCouponItemEntity.getTagText() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, nonPointMemberCouponItemEntity.getTagText());
        }
        if (nonPointMemberCouponItemEntity.dispType == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, nonPointMemberCouponItemEntity.dispType);
        }
        if (nonPointMemberCouponItemEntity.getCouponName() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, nonPointMemberCouponItemEntity.getCouponName());
        }
        if (nonPointMemberCouponItemEntity.getThumbnailImage() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, nonPointMemberCouponItemEntity.getThumbnailImage());
        }
        if (nonPointMemberCouponItemEntity.barcode == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, nonPointMemberCouponItemEntity.barcode);
        }
        if (nonPointMemberCouponItemEntity.barcodeNo == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, nonPointMemberCouponItemEntity.barcodeNo);
        }
        // display_start_at and display_end_at are bound from the entity's own strings with no date
        // conversion, unlike created_at and updated_at below.
        if (nonPointMemberCouponItemEntity.displayStartAt == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, nonPointMemberCouponItemEntity.displayStartAt);
        }
        if (nonPointMemberCouponItemEntity.displayEndAt == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, nonPointMemberCouponItemEntity.displayEndAt);
        }
        if (nonPointMemberCouponItemEntity.couponExplain == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, nonPointMemberCouponItemEntity.couponExplain);
        }
        if (nonPointMemberCouponItemEntity.notandum == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, nonPointMemberCouponItemEntity.notandum);
        }
        if (nonPointMemberCouponItemEntity.divideType == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, nonPointMemberCouponItemEntity.divideType);
        }
        // The converter's result, not the entity field, decides between NULL and text, so whatever
        // it returns for createdAt is exactly what lands in column 14.
        String formatDateTime = OffsetDateTimeConverter.formatDateTime(nonPointMemberCouponItemEntity.createdAt);
        if (formatDateTime == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, formatDateTime);
        }
        // updated_at follows the same rule at index 15: it is converted first, then bound as NULL
        // or as text depending on the converted value.
        OffsetDateTime updatedAt = nonPointMemberCouponItemEntity.updatedAt;
        String formatDateTime2 = OffsetDateTimeConverter.formatDateTime(updatedAt);
        if (formatDateTime2 == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, formatDateTime2);
        }
        // The three flag fields and both discount fields are text columns here, bound as strings
        // at indexes 16 to 20 with no numeric conversion.
        if (nonPointMemberCouponItemEntity.couponUsedFlag == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, nonPointMemberCouponItemEntity.couponUsedFlag);
        }
        if (nonPointMemberCouponItemEntity.couponGetFlag == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, nonPointMemberCouponItemEntity.couponGetFlag);
        }
        if (nonPointMemberCouponItemEntity.couponStockFlag == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, nonPointMemberCouponItemEntity.couponStockFlag);
        }
        if (nonPointMemberCouponItemEntity.discountType == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, nonPointMemberCouponItemEntity.discountType);
        }
        if (nonPointMemberCouponItemEntity.discountValue == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, nonPointMemberCouponItemEntity.discountValue);
        }
    }
}
