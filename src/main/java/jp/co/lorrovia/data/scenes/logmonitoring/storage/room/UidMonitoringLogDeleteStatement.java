/*
 * Shared Room statement whose query deletes every row of uid_monitoring_logs, so Room can compile
 * it once and lend it out through acquire and release.
 */
package jp.co.lorrovia.data.scenes.logmonitoring.storage.room;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

class UidMonitoringLogDeleteStatement extends SharedSQLiteStatement {
  protected UidMonitoringLogDeleteStatement() { super(null); }

  @NonNull
  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM uid_monitoring_logs";
    return _query;
  }
}
