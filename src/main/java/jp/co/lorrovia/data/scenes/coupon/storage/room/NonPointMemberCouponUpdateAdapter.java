/*
 * Rewrites an existing non_point_member_coupons row from a NonPointMemberCouponItemEntity through
 * Room's deletion-or-update adapter. createQuery returns an UPDATE with 20 SET placeholders plus a
 * 21st in the WHERE clause. bind fills indexes 1 to 20 with the same values, in the same order, as
 * the insert statement's columns, then binds the id again at 21 to pick the row. OffsetDateTime
 * fields go through OffsetDateTimeConverter, and nulls bind as SQL NULL.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class NonPointMemberCouponUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final NonPointMemberCouponDaoImpl dao;

    public NonPointMemberCouponUpdateAdapter(NonPointMemberCouponDaoImpl nonPointMemberCouponDaoImpl, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = nonPointMemberCouponDaoImpl;
    }

    @Override
    public final String createQuery() {
        // SET id = ? and WHERE id = ? both receive the entity id, so the row keeps its id: with id
        // 7, the row whose id is 7 is updated and 7 is written back. OR ABORT turns a constraint
        // conflict into an exception for this statement.
        return "UPDATE OR ABORT `non_point_member_coupons` SET `id` = ?,`campaign_id` = ?,`tag_text` = ?,`disp_type` = ?,`coupon_name` = ?,`thumbnail_image` = ?,`barcode` = ?,`barcode_no` = ?,`display_start_at` = ?,`display_end_at` = ?,`coupon_explain` = ?,`notandum` = ?,`divide_type` = ?,`created_at` = ?,`updated_at` = ?,`coupon_used_flag` = ?,`coupon_get_flag` = ?,`coupon_stock_flag` = ?,`discount_type` = ?,`discount_value` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The unchecked cast means that passing any other object type fails with a
        // ClassCastException.
        NonPointMemberCouponItemEntity nonPointMemberCouponItemEntity = (NonPointMemberCouponItemEntity) obj;
        if (nonPointMemberCouponItemEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            // The id is widened to long for bindLong. This binding and the one at index 21 must
            // stay in step, since both come from the same field.
            supportSQLiteStatement.bindLong(1, (long) nonPointMemberCouponItemEntity.id.intValue());
        }
        // Campaign id, tag text, coupon name and thumbnail image come through getters, the others
        // straight from fields. A null value in any of them binds NULL at the matching index.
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
        // The display dates are plain strings in the entity and are bound unchanged, with no
        // converter.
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
        // createdAt is converted first, and the converted string decides whether index 14 gets
        // NULL or text.
        String formatDateTime = OffsetDateTimeConverter.formatDateTime(nonPointMemberCouponItemEntity.createdAt);
        if (formatDateTime == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, formatDateTime);
        }
        OffsetDateTime updatedAt = nonPointMemberCouponItemEntity.updatedAt;
        // updatedAt is handled the same way at index 15.
        String formatDateTime2 = OffsetDateTimeConverter.formatDateTime(updatedAt);
        if (formatDateTime2 == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, formatDateTime2);
        }
        // The flag and discount fields are bound as strings at indexes 16 to 20, exactly as they
        // are held in the entity.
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
        // Index 21 is the WHERE id = ? placeholder. A null id binds NULL there, and since id =
        // NULL is never true in SQL, no row is updated.
        if (nonPointMemberCouponItemEntity.id == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindLong(21, (long) nonPointMemberCouponItemEntity.id.intValue());
        }
    }
}
