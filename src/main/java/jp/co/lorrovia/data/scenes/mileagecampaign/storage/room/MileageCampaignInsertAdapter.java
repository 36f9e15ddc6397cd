/*
 * Writes one MileageCampaignContentEntity as a row of mileage_campaigns through Room's insertion
 * adapter. createQuery gives an INSERT OR ABORT with seventeen placeholders, and bind fills them
 * in the same column order, writing SQL NULL for every null field. The two timestamps are turned
 * into text by OffsetDateTimeConverter before binding, so they are stored as strings. bind uses
 * the DAO reference only to reach its converter field.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class MileageCampaignInsertAdapter extends EntityInsertionAdapter<MileageCampaignContentEntity> {
  public final MileageCampaignDaoImpl dao;

  public MileageCampaignInsertAdapter(@NonNull final MileageCampaignDaoImpl dao,@NonNull final LaxDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  @NonNull
  public final String createQuery() {
    // Placeholder order here must match the bind indexes 1 to 17 below; OR ABORT makes a
    // constraint clash, such as a repeated id, fail this statement.
    return "INSERT OR ABORT INTO `mileage_campaigns` (`id`,`campaign_id`,`campaign_type`,`campaign_name`,`thumbnail_url`,`entry_start_date`,`entry_end_date`,`display_priority`,`giftget_start_date`,`giftget_end_date`,`campaign_image_url`,`campaign_explain`,`detail_notice`,`detail_page_url`,`my_page_url`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * SQLite bind indexes start at 1, and each boxed field is checked first because unboxing a null
   * value for bindLong would throw instead of storing NULL.
   */
  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final MileageCampaignContentEntity value) {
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
    if (value.campaignType == null) {
      statement.bindNull(3);
    } else {
      // Integer fields such as campaignType and displayPriority widen to long for binding; for
      // example a campaignType of 2 is stored as the integer 2.
      statement.bindLong(3, value.campaignType);
    }
    if (value.campaignName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.campaignName);
    }
    if (value.thumbnailUrl == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.thumbnailUrl);
    }
    if (value.entryStartDate == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.entryStartDate);
    }
    if (value.entryEndDate == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.entryEndDate);
    }
    if (value.displayPriority == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, value.displayPriority);
    }
    if (value.giftgetStartDate == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.giftgetStartDate);
    }
    if (value.giftgetEndDate == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.giftgetEndDate);
    }
    if (value.campaignImageUrl == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.campaignImageUrl);
    }
    if (value.campaignExplain == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.campaignExplain);
    }
    if (value.detailNotice == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, value.detailNotice);
    }
    if (value.detailPageUrl == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, value.detailPageUrl);
    }
    if (value.myPageUrl == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, value.myPageUrl);
    }
    // getClass on the converter field throws if the DAO holds no converter; formatDateTime itself
    // is called statically.
    dao.__offsetDateTimeConverter.getClass();
    final String _tmp = OffsetDateTimeConverter.formatDateTime(value.createdAt);
    // formatDateTime can return null, for example for a null createdAt, and that case is stored as
    // NULL in column 16.
    if (_tmp == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, _tmp);
    }
    dao.__offsetDateTimeConverter.getClass();
    final String _tmp_1 = OffsetDateTimeConverter.formatDateTime(value.updatedAt);
    if (_tmp_1 == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, _tmp_1);
    }
  }
}
