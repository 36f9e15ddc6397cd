/*
 * Shared Room statement tied to the given LaxDatabase whose query removes every row of
 * mileage_campaigns; callers acquire it, execute it and release it.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class MileageCampaignDeleteStatement extends SharedSQLiteStatement {
  public MileageCampaignDeleteStatement(@NonNull final LaxDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM mileage_campaigns";
    return _query;
  }
}
