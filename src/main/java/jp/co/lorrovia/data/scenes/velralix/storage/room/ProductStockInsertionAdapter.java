/*
 * Inserts one ProductStockEntity into product_stocks for Room. createQuery gives the SQL, and bind
 * fills its ten placeholders in column order. Text fields are bound as stored, with no encryption,
 * and the timestamps are formatted by the owning DAO's date time converter.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class ProductStockInsertionAdapter extends EntityInsertionAdapter<ProductStockEntity> {
    /**
     * Owning DAO; bind reads its dateTimeConverter on each call.
     */
    public final ProductStockDaoImpl dao;

    public ProductStockInsertionAdapter(ProductStockDaoImpl productStockDaoImpl, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = productStockDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ProductStockEntity productStockEntity) {
        OffsetDateTimeConverter offsetDateTimeConverter;
        ProductStockEntity productStockEntity2 = productStockEntity;
        // Through nullif(?, 0), an id of 0 becomes NULL in the insert, while any other id such as
        // 12 is written unchanged.
        supportSQLiteStatement.bindLong(1, productStockEntity2.id);
        String productCd = productStockEntity2.productCode;
        if (productCd == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, productCd);
        }
        // productMaxCount, reservedCount and hour are bound as plain integers with no null branch,
        // unlike the text fields around them.
        supportSQLiteStatement.bindLong(3, productStockEntity2.productMaxCount);
        supportSQLiteStatement.bindLong(4, productStockEntity2.reservedCount);
        String updateDate = productStockEntity2.updateDate;
        if (updateDate == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, updateDate);
        }
        String receiveDate = productStockEntity2.receiveDate;
        if (receiveDate == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, receiveDate);
        }
        supportSQLiteStatement.bindLong(7, productStockEntity2.hour);
        String stockDetail = productStockEntity2.stockDetail;
        if (stockDetail == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, stockDetail);
        }
        // A timestamp the converter formats as null is stored as SQL NULL.
        offsetDateTimeConverter = this.dao.dateTimeConverter;
        String formatDateTime = offsetDateTimeConverter.formatDateTime(productStockEntity2.createdAt);
        if (formatDateTime == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, formatDateTime);
        }
        String formatDateTime2 = offsetDateTimeConverter.formatDateTime(productStockEntity2.updatedAt);
        if (formatDateTime2 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, formatDateTime2);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR ABORT INTO `product_stocks` (`id`,`product_cd`,`product_max_count`,`reserved_count`,`update_date`,`receive_date`,`hour`,`stock_detail`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
