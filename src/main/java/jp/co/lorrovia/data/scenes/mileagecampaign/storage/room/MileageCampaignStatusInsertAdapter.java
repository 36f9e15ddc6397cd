/*
 * Writes one MileageCampaignStatusEntity as a row of mileage_campaigns_statuses through Room's
 * insertion adapter. createQuery gives an INSERT OR ABORT with six placeholders, and bind fills
 * them in column order, with SQL NULL for each null field. The two timestamps go through
 * OffsetDateTimeConverter first, so they are stored as text. bind uses the status DAO only to
 * reach its converter field.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class MileageCampaignStatusInsertAdapter extends EntityInsertionAdapter<MileageCampaignStatusEntity> {
  public final MileageCampaignStatusDaoImpl statusDao;

  public MileageCampaignStatusInsertAdapter(@NonNull final MileageCampaignStatusDaoImpl statusDao,
      @NonNull final LaxDatabase database) {
    super(database);
    this.statusDao = statusDao;
  }

  @Override
  @NonNull
  public final String createQuery() {
    // Placeholder order must match bind indexes 1 to 6; OR ABORT makes a constraint clash, such as
    // a repeated id, fail this statement.
    return "INSERT OR ABORT INTO `mileage_campaigns_statuses` (`id`,`campaign_id`,`entry_status`,`get_stamp`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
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
    // getClass throws if the DAO holds no converter; a null formatted value, for example from a
    // null createdAt, is stored as NULL in column 5.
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
  }
}
