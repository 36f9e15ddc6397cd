/*
 * Implements the last_received_campaigns DAO on Room, with every method handing its work to a
 * coroutine through the given Continuation. The existence check reads outside a transaction with a
 * cancellation signal. insertAll and deleteExpired run on Room's write path and also wrap their
 * statement in an explicit transaction. The insertion adapter and delete statement are built once
 * in the constructor and reused by each call, while allCampaignsExist runs the interface's default
 * logic inside Room's withTransaction.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LastReceivedCampaignDao2 implements LastReceivedCampaignDao {

    /**
     * Shared with ReadCampaignListInsertCallable, which opens its transaction on this database and
     * inserts through entityInsertionAdapter.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<LastReceivedCampaignEntity> entityInsertionAdapter;
    public final OffsetDateTimeConverter converter = new OffsetDateTimeConverter();
    public final SharedSQLiteStatement sharedSQLiteStatement;

    public LastReceivedCampaignDao2(LaxDatabase database) {
        this.database = database;
        this.entityInsertionAdapter = new LastReceivedCampaignInsertAdapter(this, database);
        this.sharedSQLiteStatement = new LastReceivedCampaignDeleteStatement(database);
    }

    @Override
    public Object existsByCampaignId(String campaignId, Continuation<? super Boolean> continuation) {

        // EXISTS yields 1 when a matching row is found and 0 otherwise, so the cursor holds one
        // row. A null campaignId binds NULL, and campaign_id = NULL is never true, so the answer
        // is then false.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM last_received_campaigns WHERE campaign_id = ?)", 1);
        int _argIndex = 1;
        if (campaignId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, campaignId);
        }

        // Lets cancelling the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    Boolean _result = null;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            // Maps the integer to a Boolean, e.g. 1 gives true and 0 gives false;
                            // a missing row or a null column leaves null.
                            _result = (_tmp != 0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The pooled query is released only after the cursor closes, whether the read
                    // succeeded or threw.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(ArrayList campaigns, Continuation continuation) {
        ReadCampaignListInsertCallable callable = new ReadCampaignListInsertCallable(this, campaigns);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public Object allCampaignsExist(ArrayList campaigns, Continuation continuation) {

        // withTransaction makes all the lookups in the default implementation run inside one
        // transaction, so they see one consistent state of the table.
        return RoomDatabaseKt.withTransaction(database, c -> LastReceivedCampaignDao.DefaultImpls.allCampaignsExist(this, campaigns, (Continuation) c), continuation);
    }

    @Override
    public Object deleteExpired(String date, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = sharedSQLiteStatement.acquire();
                int _argIndex = 1;
                if (date == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, date);
                }
                database.beginTransaction();
                try {
                    // If this throws, setTransactionSuccessful is skipped and endTransaction rolls
                    // the delete back; the statement is still released for the next call.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    sharedSQLiteStatement.release(_stmt);
                }
            }
        }, continuation);
    }
}
