/*
 * Room insertion adapter that writes LastReceivedCampaignEntity rows into last_received_campaigns.
 * createQuery supplies an INSERT OR IGNORE statement with seven placeholders, and bind fills them
 * from one entity. Any null field is bound as NULL, and the two timestamps are turned into strings
 * by the converter reached through the owning DAO.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

/**
 * Inserts last received campaigns, ignoring rows that already exist.
 */
class LastReceivedCampaignInsertAdapter extends EntityInsertionAdapter<LastReceivedCampaignEntity> {

    /**
     * Owning DAO, held so bind can reach its converter for the timestamp columns.
     */
    public final LastReceivedCampaignDao2 campaignDao;

    public LastReceivedCampaignInsertAdapter(LastReceivedCampaignDao2 campaignDao, LaxDatabase __db) {
        super(__db);
        this.campaignDao = campaignDao;
    }

    @NonNull
    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL. OR IGNORE makes SQLite skip a row that hits a
        // constraint conflict instead of aborting the insert.
        return "INSERT OR IGNORE INTO `last_received_campaigns` (`id`,`campaign_id`,`campaign_type`,`disp_start_date`,`disp_end_date`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull LastReceivedCampaignEntity value) {
        // The id is bound without a null check, so an entity with id 0 reaches the query as 0 and
        // nullif turns it into NULL.
        statement.bindLong(1, value.id);
        if (value.campaignId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.campaignId);
        }
        if (value.campaignType == null) {
            statement.bindNull(3);
        } else {
            // campaignType is a boxed integer, so null binds NULL and a value such as 3 binds as
            // the long 3.
            statement.bindLong(3, value.campaignType.intValue());
        }
        if (value.dispStartDate == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.dispStartDate);
        }
        if (value.dispEndDate == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.dispEndDate);
        }
        // Whatever string the converter returns is bound, and a null result binds NULL; updatedAt
        // below follows the same path.
        final String _tmp = campaignDao.converter.fromOffsetDateTime(value.createdAt);
        if (_tmp == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _tmp);
        }
        final String _tmp_1 = campaignDao.converter.fromOffsetDateTime(value.updatedAt);
        if (_tmp_1 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _tmp_1);
        }
    }
}
