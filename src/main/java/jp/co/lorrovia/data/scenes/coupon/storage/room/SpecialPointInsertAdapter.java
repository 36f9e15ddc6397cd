/*
 * Writes a BonusPointItemEntity as one new row of special_points. The insert SQL in createQuery
 * lists fifteen columns with fifteen placeholders, and bind fills placeholders 1 to 15 in that
 * same order, so the two must change together. Null fields are bound as SQL NULL, and the two
 * timestamps pass through the DAO's converter as text first.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class SpecialPointInsertAdapter extends EntityInsertionAdapter<BonusPointItemEntity> {

  /**
   * Gives bind access to the DAO's converters field.
   */
  public final SpecialPointsDaoImpl dao;

  /**
   * Creates an {@link EntityInsertionAdapter}.
   *
   * @param database The database to insert into.
   */
  public SpecialPointInsertAdapter(@NonNull SpecialPointsDaoImpl dao, LaxDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, BonusPointItemEntity value) {
    // Nullable numbers are bound with bindLong, and a null goes in as SQL NULL rather than 0.
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
    if (value.getCampaignId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getCampaignId());
    }
    if (value.entryPossibleCount == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, value.entryPossibleCount);
    }
    if (value.campaignName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.campaignName);
    }
    if (value.listSentence == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.listSentence);
    }
    if (value.thumbnailUrl == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.thumbnailUrl);
    }
    if (value.campaignStartDate == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.campaignStartDate);
    }
    if (value.campaignEndDate == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.campaignEndDate);
    }
    if (value.getPointType == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.getPointType);
    }
    if (value.getPoint == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, value.getPoint);
    }
    if (value.detailHeadline == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.detailHeadline);
    }
    if (value.detailExplain == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.detailExplain);
    }
    if (value.detailNotice == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, value.detailNotice);
    }
    // getClass() throws NullPointerException if the DAO's converters field is null. formatDateTime
    // is static and does not use that instance.
    dao.converters.getClass();
    final String createdAt = OffsetDateTimeConverter.formatDateTime(value.createdAt);
    // Whatever string formatDateTime returns is stored as is, and a null result becomes SQL NULL.
    if (createdAt == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, createdAt);
    }
    dao.converters.getClass();
    // updated_at follows the same path as created_at but binds placeholder 15, the last one.
    final String updatedAt = OffsetDateTimeConverter.formatDateTime(value.updatedAt);
    if (updatedAt == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, updatedAt);
    }
  }

  @Override
  @NonNull
  public final String createQuery() {
    // OR ABORT makes a constraint conflict fail the statement and back out its change, instead of
    // replacing the existing row. Position n in the column list must match bind index n.
    return "INSERT OR ABORT INTO `special_points` (`id`,`campaign_id`,`entry_possible_count`,`campaign_name`,`list_sentence`,`thumbnail_url`,`campaign_start_date`,`campaign_end_date`,`get_point_type`,`get_point`,`detail_headline`,`detail_explain`,`detail_notice`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
