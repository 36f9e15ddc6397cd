/*
 * Binds a ReadCampaignEntity's fields to Room's compiled INSERT for read_campaigns, which
 * ReadCampaignDao2.insert calls inside a transaction. Parameter positions 1 to 7 follow the column
 * list in createQuery, so adding a column means changing both together.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class ReadCampaignInsertionAdapter extends EntityInsertionAdapter<ReadCampaignEntity> {

    public final ReadCampaignDao2 dao;

    public ReadCampaignInsertionAdapter(ReadCampaignDao2 dao, LaxDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL and any other id as given, e.g. 0 becomes NULL and
        // 5 stays 5; OR ABORT makes a conflicting row throw.
        return "INSERT OR ABORT INTO `read_campaigns` (`id`,`campaign_id`,`campaign_type`,`disp_start_date`,`disp_end_date`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ReadCampaignEntity value) {
        stmt.bindLong(1, (long) value.id);
        if (value.campaignId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.campaignId);
        }
        if (value.campaignType == null) {
            stmt.bindNull(3);
        } else {
            // The nullable Integer type is stored as a long, e.g. 3 binds as 3L.
            stmt.bindLong(3, (long) value.campaignType.intValue());
        }
        if (value.dispStartDate == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.dispStartDate);
        }
        if (value.dispEndDate == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.dispEndDate);
        }
        // Timestamps are written as text produced by the shared converter, and a null result binds
        // NULL.
        String formatDateTime = OffsetDateTimeConverter.formatDateTime(value.createdAt);
        if (formatDateTime == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, formatDateTime);
        }
        String formatDateTime2 = OffsetDateTimeConverter.formatDateTime(value.updatedAt);
        if (formatDateTime2 == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, formatDateTime2);
        }
    }
}
