/*
 * Inserts filter tag definitions into app_coupon_filter_tag_definitions with OR ABORT, so a
 * constraint conflict fails the insert instead of replacing a row; Room runs bind for each entity
 * against the statement compiled from createQuery.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * Binds AppCouponFilterTagDefinitionEntity to the four placeholders of createQuery in column order.
 */
class FilterTagInsertAdapter extends EntityInsertionAdapter<AppCouponFilterTagDefinitionEntity> {
  public final CouponFilterTagDaoImpl dao;

  public FilterTagInsertAdapter(CouponFilterTagDaoImpl dao, LaxDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 inserts id NULL while an
        // id of 5 is stored as 5.
        final String _query = "INSERT OR ABORT INTO `app_coupon_filter_tag_definitions` (`id`,`name`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?)";
        return _query;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement,
      AppCouponFilterTagDefinitionEntity value) {
    // id is bound with no null check; the nullif in the query, not this code, handles the zero
    // case.
    statement.bindLong(1, value.id);
    if (value.name == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.name);
    }
    // getClass here only throws if the dao's converters field is null; formatting goes through the
    // static method.
    this.dao.converters.getClass();
    final String _tmp = OffsetDateTimeConverter.formatDateTime(value.createdAt);
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmp);
    }
    this.dao.converters.getClass();
    final String _tmp_1 = OffsetDateTimeConverter.formatDateTime(value.updatedAt);
    if (_tmp_1 == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp_1);
    }
  }
}
