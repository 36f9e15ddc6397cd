/*
 * Holds the shared SQL that deletes read_campaigns rows whose disp_end_date is earlier than one
 * bound value, so Room can reuse the compiled statement across calls.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteExpiredCampaignsStatement extends SharedSQLiteStatement {

    public DeleteExpiredCampaignsStatement(LaxDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM read_campaigns WHERE disp_end_date < ?";
    }
}
