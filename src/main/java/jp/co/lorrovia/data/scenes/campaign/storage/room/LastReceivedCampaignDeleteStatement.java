package jp.co.lorrovia.data.scenes.campaign.storage.room;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

/**
 * Deletes last received campaigns whose display period ended before the bound date.
 */
class LastReceivedCampaignDeleteStatement extends SharedSQLiteStatement {

    public LastReceivedCampaignDeleteStatement(LaxDatabase __db) {
        super(__db);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // disp_end_date is written with bindString, so this compares text. The bound date must use
        // the same string format.
        return "DELETE FROM last_received_campaigns WHERE disp_end_date < ?";
    }
}
