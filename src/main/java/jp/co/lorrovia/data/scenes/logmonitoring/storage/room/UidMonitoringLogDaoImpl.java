/*
 * Implements insertLogs of UidMonitoringLogDao as a coroutine call: the insert work sits in an
 * anonymous Callable that CoroutinesRoom.execute runs inside a transaction (the true argument),
 * resuming the caller's Continuation with Unit.
 */
package jp.co.lorrovia.data.scenes.logmonitoring.storage.room;

import androidx.room.CoroutinesRoom;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UidMonitoringLogDaoImpl implements UidMonitoringLogDao {
  @Override
  public final Object insertLogs(final List<UidMonitoringLogEntity> logs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(null, true, new Callable<Unit>() {

      @Override
      public final Unit call() {
        UidMonitoringLogDaoImpl.this.getClass();
        throw null;
      }
    }, continuation);
  }
}
