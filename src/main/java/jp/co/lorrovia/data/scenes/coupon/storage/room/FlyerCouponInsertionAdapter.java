/*
 * Turns a flyer coupon entity into an insert into flyer_coupons: createQuery supplies the SQL with
 * nineteen placeholders, and Room calls bind once per entity before executing it. The id is bound
 * as a long. The two timestamps are first turned into strings by OffsetDateTimeConverter. Every
 * other field is bound as a string or NULL. With INSERT OR ABORT, a constraint conflict fails the
 * statement with an exception instead of replacing the existing row.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

@SuppressWarnings("unchecked")
class FlyerCouponInsertionAdapter extends EntityInsertionAdapter<FlyerCouponItemEntity> {
    public final FlyerCouponDaoImpl dao;

    public FlyerCouponInsertionAdapter(final FlyerCouponDaoImpl dao, final LaxDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // The column order fixes the placeholder numbers that bind uses: id is 1, created_at 13,
        // discount_value 19. Adding or moving a column means renumbering every later bind call.
        return "INSERT OR ABORT INTO `flyer_coupons` (`id`,`campaign_id`,`tag_text`,`disp_type`,`coupon_name`,`thumbnail_image`,`barcode`,`barcode_no`,`display_start_at`,`display_end_at`,`coupon_explain`,`notandum`,`created_at`,`updated_at`,`coupon_used_flag`,`coupon_get_flag`,`coupon_stock_flag`,`discount_type`,`discount_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, FlyerCouponItemEntity value) {
        // Each field is checked for null first because bindString and bindLong reject null; a null
        // getter result becomes an explicit NULL, and the same pattern repeats for every column.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getId());
        }
        if (value.getCampaignId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getCampaignId());
        }
        if (value.getTagText() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getTagText());
        }
        if (value.getDispType() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getDispType());
        }
        if (value.getCouponName() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getCouponName());
        }
        if (value.getThumbnailImage() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getThumbnailImage());
        }
        if (value.getBarcode() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getBarcode());
        }
        if (value.getBarcodeNo() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getBarcodeNo());
        }
        if (value.getDisplayStartAt() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getDisplayStartAt());
        }
        if (value.getDisplayEndAt() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getDisplayEndAt());
        }
        if (value.getCouponExplain() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getCouponExplain());
        }
        if (value.getNotandum() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getNotandum());
        }
        // The timestamp is converted to a string first, and the null check tests that string, so a
        // null converter result stores NULL at index 13.
        final String _tmpP8 = OffsetDateTimeConverter.formatDateTime(value.getCreatedAt());
        if (_tmpP8 == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, _tmpP8);
        }
        final String _tmpP9 = OffsetDateTimeConverter.formatDateTime(value.getUpdatedAt());
        if (_tmpP9 == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, _tmpP9);
        }
        // Indices 15 to 19 cover the three flags and the discount type and value, all bound with
        // bindString.
        if (value.getCouponUsedFlag() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getCouponUsedFlag());
        }
        if (value.getCouponGetFlag() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getCouponGetFlag());
        }
        if (value.getCouponStockFlag() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getCouponStockFlag());
        }
        if (value.getDiscountType() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getDiscountType());
        }
        if (value.getDiscountValue() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getDiscountValue());
        }
    }
}
