/*
 * Empties the mileage_campaigns table in a single transaction by borrowing the DAO's shared delete
 * statement and database, then handing the statement back.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class MileageCampaignDeleteCallable implements Callable<Unit> {
  public final MileageCampaignDaoImpl dao;

  public MileageCampaignDeleteCallable(@NonNull final MileageCampaignDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public final Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDelete.acquire();
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so a failing delete rolls
      // back; the statement is released afterwards whether or not the delete succeeded.
      dao.__db.endTransaction();
      dao.__preparedStmtOfDelete.release(_stmt);
    }
  }
}
