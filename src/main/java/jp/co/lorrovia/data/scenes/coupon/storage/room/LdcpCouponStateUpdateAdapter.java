/*
 * Writes an edited campaign coupon status back to ldcp_coupon_states through Room's update path.
 * Room compiles createQuery once and calls bind for each entity. bind fills the 10 SET values and
 * then binds the id again for the WHERE clause, so the row updated is the one matching the
 * entity's id. The three timestamp fields are turned into text by OffsetDateTimeConverter before
 * binding, and the dao supplies the converters object checked first.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class LdcpCouponStateUpdateAdapter extends EntityDeletionOrUpdateAdapter<CampaignCouponStatusEntity> {
    public final CouponStateDaoImpl dao;

    public LdcpCouponStateUpdateAdapter(CouponStateDaoImpl ldcpCouponStateDaoImpl, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = ldcpCouponStateDaoImpl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // UPDATE OR ABORT stops and undoes this statement on a constraint conflict and raises an
        // error. bind must fill slots 1 to 10 in this exact column order and use slot 11 for the
        // WHERE id.
        return "UPDATE OR ABORT `ldcp_coupon_states` SET `id` = ?,`coupon_barcode` = ?,`coupon_barcode_number` = ?,`campaign_id` = ?,`gift_id` = ?,`coupon_code` = ?,`trading_id` = ?,`create_at` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CampaignCouponStatusEntity campaignCouponStatusEntity) {
        CampaignCouponStatusEntity campaignCouponStatusEntity2 = campaignCouponStatusEntity;
        Integer num = campaignCouponStatusEntity2.id;
        if (num == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, num.intValue());
        }
        String str = campaignCouponStatusEntity2.couponBarcode;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        String str2 = campaignCouponStatusEntity2.couponBarcodeNumber;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
        String str3 = campaignCouponStatusEntity2.campaignId;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str3);
        }
        String str4 = campaignCouponStatusEntity2.giftId;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str4);
        }
        String str5 = campaignCouponStatusEntity2.couponCode;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str5);
        }
        String str6 = campaignCouponStatusEntity2.tradingId;
        if (str6 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str6);
        }
        // create_at, created_at and updated_at are three separate columns, each formatted on its
        // own. getClass only dereferences converters, so a null converters field throws here
        // before any formatting.
        this.dao.converters.getClass();
        String formattedCreateAt = OffsetDateTimeConverter.formatDateTime(campaignCouponStatusEntity2.createAt);
        if (formattedCreateAt == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, formattedCreateAt);
        }
        this.dao.converters.getClass();
        String formattedCreatedAt = OffsetDateTimeConverter.formatDateTime(campaignCouponStatusEntity2.createdAt);
        if (formattedCreatedAt == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, formattedCreatedAt);
        }
        String formattedUpdatedAt = OffsetDateTimeConverter.formatDateTime(campaignCouponStatusEntity2.updatedAt);
        if (formattedUpdatedAt == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, formattedUpdatedAt);
        }
        // The id is bound again for the WHERE clause.
        Integer num2 = campaignCouponStatusEntity2.id;
        // With a null id, the WHERE clause becomes id = NULL, which matches no row, so nothing is
        // updated.
        if (num2 == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindLong(11, num2.intValue());
        }
    }
}
