/*
 * Writes HomeNewProductEntity objects into new_products, binding one entity per execution of a
 * single INSERT OR REPLACE statement; the owning NewProductDaoImpl supplies the converter that
 * turns the two OffsetDateTime fields into text.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class NewProductInsertionAdapter extends EntityInsertionAdapter<HomeNewProductEntity> {
  public final NewProductDaoImpl dao;

  public NewProductInsertionAdapter(NewProductDaoImpl dao, LaxDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // OR REPLACE replaces a row whose key matches; nullif(?, 0) stores an id of 0 as NULL, so id 0
    // goes in as NULL while id 12 goes in as 12.
    return "INSERT OR REPLACE INTO `new_products` (`id`,`thumbnail_url`,`name`,`tax_included_price`,`release_date`,`web_url`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, HomeNewProductEntity entity) {
    // Indexes 1 to 8 follow the column list in createQuery; id is bound with no null check, unlike
    // the nullable fields below.
    statement.bindLong(1, entity.id);
    if (entity.thumbnailUrl == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.thumbnailUrl);
    }
    if (entity.name == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.name);
    }
    if (entity.taxIncludedPrice == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.taxIncludedPrice);
    }
    if (entity.releaseDate == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.releaseDate);
    }
    if (entity.webUrl == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.webUrl);
    }
    final String _tmp;
    // A null result from the converter is bound as SQL NULL.
    _tmp = dao.converter.formatDateTime(entity.createdAt);
    if (_tmp == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmp);
    }
    final String _tmp_1;
    _tmp_1 = dao.converter.formatDateTime(entity.updatedAt);
    if (_tmp_1 == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmp_1);
    }
  }
}
