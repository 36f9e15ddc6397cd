/*
 * Writes one LsoBasketItemEntity into lso_basket_items for Room. createQuery supplies the insert
 * SQL, and bind fills its fifteen placeholders from the entity. bind turns each encrypted field
 * into text through EncryptedValueConverters and each timestamp into text through the owning DAO's
 * OffsetDateTimeConverter. Both converters are read from the DAO this adapter was built with.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.EncryptedValueConverters;
import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class BasketItemInsertionAdapter extends EntityInsertionAdapter<LsoBasketItemEntity> {
    /**
     * Owning DAO; bind reads its converters and dateConverter fields on each call rather than
     * keeping copies here.
     */
    public final BasketItemDaoImpl dao;

    /**
     * The database goes to EntityInsertionAdapter, which compiles the SQL from createQuery against
     * it and reuses that compiled statement between inserts.
     */
    public BasketItemInsertionAdapter(BasketItemDaoImpl basketItemDaoImpl, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = basketItemDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, LsoBasketItemEntity lsoBasketItemEntity) {
        EncryptedValueConverters encryptedValueConverters;
        OffsetDateTimeConverter offsetDateTimeConverter;
        LsoBasketItemEntity lsoBasketItemEntity2 = lsoBasketItemEntity;
        // The id passes through nullif(?, 0) in the SQL, so an entity with id 0 is inserted with a
        // NULL id. An id of 7 is written as 7 and, under INSERT OR REPLACE, takes the place of any
        // row it conflicts with.
        supportSQLiteStatement.bindLong(1, lsoBasketItemEntity2.id);
        encryptedValueConverters = this.dao.converters;
        // This is the same converter method as the static calls below, reached here through the
        // DAO's instance.
        String encryptedStringToString = encryptedValueConverters.encryptedStringToString(lsoBasketItemEntity2.productCode);
        if (encryptedStringToString == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, encryptedStringToString);
        }
        // Numeric fields such as count and price are bound as converted text rather than with
        // bindLong. Their columns therefore hold strings, which the list callables decode again
        // with the matching stringToEncrypted converters.
        String encryptedIntToString = EncryptedValueConverters.encryptedIntToString(lsoBasketItemEntity2.count);
        if (encryptedIntToString == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, encryptedIntToString);
        }
        String encryptedStringToString2 = EncryptedValueConverters.encryptedStringToString(lsoBasketItemEntity2.productName);
        if (encryptedStringToString2 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, encryptedStringToString2);
        }
        String encryptedLongToString = EncryptedValueConverters.encryptedLongToString(lsoBasketItemEntity2.price);
        if (encryptedLongToString == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, encryptedLongToString);
        }
        String encryptedStringToString3 = EncryptedValueConverters.encryptedStringToString(lsoBasketItemEntity2.thumbnailUrl);
        if (encryptedStringToString3 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, encryptedStringToString3);
        }
        String encryptedStringToString4 = EncryptedValueConverters.encryptedStringToString(lsoBasketItemEntity2.category);
        if (encryptedStringToString4 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, encryptedStringToString4);
        }
        String encryptedStringToString5 = EncryptedValueConverters.encryptedStringToString(lsoBasketItemEntity2.couponCode);
        if (encryptedStringToString5 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, encryptedStringToString5);
        }
        String encryptedLongToString2 = EncryptedValueConverters.encryptedLongToString(lsoBasketItemEntity2.discountAmount);
        if (encryptedLongToString2 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, encryptedLongToString2);
        }
        // Both applied flags are encrypted ints and are stored as text in the same way as count.
        String encryptedIntToString2 = EncryptedValueConverters.encryptedIntToString(lsoBasketItemEntity2.isDiscountApplied);
        if (encryptedIntToString2 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, encryptedIntToString2);
        }
        String encryptedLongToString3 = EncryptedValueConverters.encryptedLongToString(lsoBasketItemEntity2.bonusPointAmount);
        if (encryptedLongToString3 == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, encryptedLongToString3);
        }
        String encryptedIntToString3 = EncryptedValueConverters.encryptedIntToString(lsoBasketItemEntity2.isBonusPointApplied);
        if (encryptedIntToString3 == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, encryptedIntToString3);
        }
        String encryptedStringToString6 = EncryptedValueConverters.encryptedStringToString(lsoBasketItemEntity2.productReserveEnd);
        if (encryptedStringToString6 == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, encryptedStringToString6);
        }
        // Timestamps use the DAO's date converter. A createdAt or updatedAt that the converter
        // formats as null leaves its column NULL.
        offsetDateTimeConverter = this.dao.dateConverter;
        String formatDateTime = offsetDateTimeConverter.formatDateTime(lsoBasketItemEntity2.createdAt);
        if (formatDateTime == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, formatDateTime);
        }
        String formatDateTime2 = offsetDateTimeConverter.formatDateTime(lsoBasketItemEntity2.updatedAt);
        if (formatDateTime2 == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, formatDateTime2);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `lso_basket_items` (`id`,`product_cd`,`count`,`product_name`,`price`,`thumbnail_url`,`category`,`coupon_cd`,`discount_amount`,`is_discount_applied`,`bonuspoint_amount`,`is_bonuspoint_applied`,`product_reserve_end`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
