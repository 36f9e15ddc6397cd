/*
 * Binds one basket item entity to a ten-parameter UPDATE OR ABORT statement that rewrites every
 * column of the basket_items row whose id matches. Positions 1 to 9 carry the new values in the
 * same order and with the same conversions as the insert adapter. Position 10 carries the id again
 * for the WHERE clause. Room calls createQuery to compile the statement, then calls bind once for
 * each entity passed to the adapter's handle methods.
 */
package jp.co.lorrovia.data.scenes.selfpay.storage.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import jp.co.lorrovia.data.storage.room.EncryptedString;
import jp.co.lorrovia.data.storage.room.EncryptedValueConverters;
import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class BasketItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<BasketItemEntity> {
    /**
     * Owning DAO, read only for its converter fields.
     */
    public final BasketItemDaoImpl dao;

    public BasketItemUpdateAdapter(BasketItemDaoImpl dao, LaxDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, BasketItemEntity basketItemEntity) {
        BasketItemEntity basketItemEntity2 = basketItemEntity;
        if (basketItemEntity2.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, basketItemEntity2.id.longValue());
        }
        EncryptedValueConverters encryptedValueConverters = this.dao.itemValueConverter;
        EncryptedString encryptedString = basketItemEntity2.janCode;
        // This only dereferences the converter field, because the conversion is static. A null
        // converter therefore fails here with NullPointerException.
        encryptedValueConverters.getClass();
        String encryptedStringToString = EncryptedValueConverters.encryptedStringToString(encryptedString);
        if (encryptedStringToString == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, encryptedStringToString);
        }
        EncryptedValueConverters encryptedValueConverters2 = this.dao.itemValueConverter;
        EncryptedString encryptedString2 = basketItemEntity2.productName;
        encryptedValueConverters2.getClass();
        String encryptedStringToString2 = EncryptedValueConverters.encryptedStringToString(encryptedString2);
        if (encryptedStringToString2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, encryptedStringToString2);
        }
        // Price, price without tax and count are bound as the text the converters return, never as
        // integers.
        String encryptedLongToString = EncryptedValueConverters.encryptedLongToString(basketItemEntity2.price);
        if (encryptedLongToString == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, encryptedLongToString);
        }
        String encryptedLongToString2 = EncryptedValueConverters.encryptedLongToString(basketItemEntity2.priceWithoutTax);
        if (encryptedLongToString2 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, encryptedLongToString2);
        }
        String encryptedStringToString3 = EncryptedValueConverters.encryptedStringToString(basketItemEntity2.scanDate);
        if (encryptedStringToString3 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, encryptedStringToString3);
        }
        String encryptedIntToString = EncryptedValueConverters.encryptedIntToString(basketItemEntity2.count);
        if (encryptedIntToString == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, encryptedIntToString);
        }
        OffsetDateTimeConverter dateTimeConverter = this.dao.dateTimeConverter;
        OffsetDateTime offsetDateTime = basketItemEntity2.createdAt;
        dateTimeConverter.getClass();
        // Both timestamps, createdAt included, are rewritten on every update, so the entity must
        // carry the original creation time or that time is overwritten.
        String formatDateTime = OffsetDateTimeConverter.formatDateTime(offsetDateTime);
        if (formatDateTime == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, formatDateTime);
        }
        String formatDateTime2 = OffsetDateTimeConverter.formatDateTime(basketItemEntity2.updatedAt);
        if (formatDateTime2 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, formatDateTime2);
        }
        // The id is bound twice because it is both a SET value and the WHERE key. With a null id
        // the clause becomes id = NULL, which matches no row, so nothing is updated.
        if (basketItemEntity2.id == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, basketItemEntity2.id.longValue());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement with an exception. An id
        // that matches no row is not an error and simply updates zero rows.
        return "UPDATE OR ABORT `basket_items` SET `id` = ?,`jan_code` = ?,`product_name` = ?,`price` = ?,`price_without_tax` = ?,`scan_date` = ?,`count` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
    }
}
