/*
 * Inserts a whole list through LastReceivedCampaignDao2's insertion adapter in one transaction, so
 * either every row is stored or, if one insert throws, none is.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ReadCampaignListInsertCallable implements Callable {
    public final LastReceivedCampaignDao2 dao;
    public final List campaigns;

    public ReadCampaignListInsertCallable(final LastReceivedCampaignDao2 lastReceivedCampaignDao2, final ArrayList list) {
        this.dao = lastReceivedCampaignDao2;
        this.campaigns = list;
    }

    @Override
    public Object call() {
        final LastReceivedCampaignDao2 dao = this.dao;
        final RoomDatabase database = dao.database;
        // Both locals name the same dao.database, so begin, success and end all act on one
        // transaction.
        final RoomDatabase database2 = dao.database;
        database.beginTransaction();
        try {
            dao.entityInsertionAdapter.insert(this.campaigns);
            database2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database2.endTransaction();
        }
    }
}
