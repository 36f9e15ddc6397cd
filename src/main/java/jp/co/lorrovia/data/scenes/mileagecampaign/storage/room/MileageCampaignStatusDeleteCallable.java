/*
 * Empties the mileage_campaigns_statuses table in a single transaction, using the status DAO's
 * shared delete statement and database and then releasing the statement.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class MileageCampaignStatusDeleteCallable implements Callable<Unit> {
  public final MileageCampaignStatusDaoImpl statusDao;

  public MileageCampaignStatusDeleteCallable(@NonNull final MileageCampaignStatusDaoImpl statusDao) {
    this.statusDao = statusDao;
  }

  @Override
  @NonNull
  public final Unit call() {
    // The statement is acquired before the transaction starts, so it is released in finally even
    // when the delete fails.
    final SupportSQLiteStatement _stmt = statusDao.deleteAllStatement.acquire();
    statusDao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      statusDao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so an exception from
      // executeUpdateDelete rolls back the delete.
      statusDao.database.endTransaction();
      statusDao.deleteAllStatement.release(_stmt);
    }
  }
}
