/*
 * Deletes all pickup banner rows by running the DAO's shared delete-all statement inside one
 * transaction, returning Unit so Room's coroutine runner can execute it.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class PickupBannerDeleteCallable implements Callable<Unit> {
    public final PickupBannerDao_Impl dao;

    public PickupBannerDeleteCallable(PickupBannerDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() {
        // The shared statement is borrowed before beginTransaction, so the finally block can
        // always give it back.
        SupportSQLiteStatement acquire = this.dao.deleteAllStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If the delete throws, ending the unmarked transaction rolls it back; releasing the
            // statement afterwards lets it be reused.
            this.dao.database.endTransaction();
            this.dao.deleteAllStatement.release(acquire);
        }
    }
}
