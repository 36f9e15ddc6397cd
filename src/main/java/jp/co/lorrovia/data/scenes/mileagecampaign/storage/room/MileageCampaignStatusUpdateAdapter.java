/*
 * Rewrites one row of mileage_campaigns_statuses from a MileageCampaignStatusEntity through Room's
 * update adapter. The row is found by id, and all six columns, id included, are set from the
 * entity. bind fills the six SET placeholders in column order, then binds id again for the WHERE
 * clause, so the stored id stays unchanged. The timestamps are turned into text by
 * OffsetDateTimeConverter, reached through the status DAO.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class MileageCampaignStatusUpdateAdapter extends EntityDeletionOrUpdateAdapter<MileageCampaignStatusEntity> {
  public final MileageCampaignStatusDaoImpl statusDao;

  public MileageCampaignStatusUpdateAdapter(@NonNull final MileageCampaignStatusDaoImpl statusDao,
      @NonNull final LaxDatabase database) {
    super(database);
    this.statusDao = statusDao;
  }

  @Override
  @NonNull
  public final String createQuery() {
    // id is bound both as a SET value and in WHERE; with a null id, WHERE id = NULL is never true
    // in SQL, so no row is updated.
    return "UPDATE OR ABORT `mileage_campaigns_statuses` SET `id` = ?,`campaign_id` = ?,`entry_status` = ?,`get_stamp` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final MileageCampaignStatusEntity value) {
    // Each boxed field is checked for null first because unboxing it for bindLong would throw
    // instead of storing NULL.
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
    if (value.campaignId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.campaignId);
    }
    if (value.entryStatus == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.entryStatus);
    }
    if (value.getStamp == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, value.getStamp);
    }
    // getClass throws if the DAO holds no converter; a null formatted timestamp is written as
    // NULL, for example a null updatedAt clears column 6.
    statusDao.__offsetDateTimeConverter.getClass();
    final String _tmp = OffsetDateTimeConverter.formatDateTime(value.createdAt);
    if (_tmp == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp);
    }
    statusDao.__offsetDateTimeConverter.getClass();
    final String _tmp_1 = OffsetDateTimeConverter.formatDateTime(value.updatedAt);
    if (_tmp_1 == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmp_1);
    }
    // id for the WHERE clause
    if (value.id == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, value.id);
    }
  }
}
