/*
 * Writes TorsaVikHistoryEntity objects into torsavik_lottery_histories, binding one entity per
 * execution of a single INSERT OR ABORT statement and taking the date-to-text converter from the
 * owning LotteryHistoryDaoImpl.
 */
package jp.co.lorrovia.data.scenes.torsavik.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class LotteryHistoryInsertionAdapter extends EntityInsertionAdapter<TorsaVikHistoryEntity> {
  public final LotteryHistoryDaoImpl dao;

  public LotteryHistoryInsertionAdapter(LotteryHistoryDaoImpl dao, LaxDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a row that breaks a constraint, such as a repeated key, throw and undo that
    // statement instead of replacing the existing row.
    return "INSERT OR ABORT INTO `torsavik_lottery_histories` (`id`,`lottery_date`,`point`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement,
      TorsaVikHistoryEntity entity) {
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
    final String _tmp;
    // lottery_date, position 2, is filled from getExpiresAt as formatted text, and point, position
    // 3, from getCount as a long.
    _tmp = dao.converter.formatDateTime(entity.getExpiresAt());
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmp);
    }
    statement.bindLong(3, entity.getCount());
    final String _tmp_1;
    _tmp_1 = dao.converter.formatDateTime(entity.createdAt);
    if (_tmp_1 == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp_1);
    }
    final String _tmp_2;
    _tmp_2 = dao.converter.formatDateTime(entity.updatedAt);
    if (_tmp_2 == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp_2);
    }
  }
}
